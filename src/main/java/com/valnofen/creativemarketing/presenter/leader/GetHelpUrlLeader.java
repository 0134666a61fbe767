package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface GetHelpUrlLeader extends NetLeader {
    /**
     * URL comes before title; both are Strings, so the order is not checked.
     */
    void getHelpUrlSusseed(String url, String title);
}
