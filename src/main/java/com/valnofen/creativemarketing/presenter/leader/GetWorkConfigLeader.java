/*
 * Extends NetLeader with initWorkMoney, which receives one double value, newMoney.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface GetWorkConfigLeader  extends NetLeader {
    void initWorkMoney(double newMoney);
}
