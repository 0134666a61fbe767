/*
 * Extends NetLeader with getMaterialUrlSusseed, which receives the URL as a String.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface GetMaterialUrlLeader extends NetLeader {
    void getMaterialUrlSusseed(String url);
}
