/*
 * Extends NetLeader with initWalletInfo, which takes three doubles in the order allMoney,
 * surplusMoney, withMoney.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface GetWalletInfoLeader extends NetLeader {
    void initWalletInfo(double allMoney, double surplusMoney, double withMoney);
}
