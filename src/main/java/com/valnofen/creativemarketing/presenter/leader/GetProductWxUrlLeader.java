/*
 * Extends NetLeader with getProductWxUrlSusseed, which receives a single URL String.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface GetProductWxUrlLeader extends NetLeader {
    void getProductWxUrlSusseed(String url);
}
