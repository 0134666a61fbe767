package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface GetHelpUrlLeader extends NetLeader {
    /**
     * The help type comes before its URL; both are Strings, so the order is not checked.
     */
    void getHelpUrlSusseed(String type, String url);
}
