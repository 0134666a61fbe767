/*
 * Extends NetLeader with a success method carrying the URL String and a no-argument error method.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface GetProductListUrlLeader extends NetLeader {
    void getProductListUrlSusseed(String url);
    void getProductListUrlError();
}
