package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface GetArticleWXLeader extends NetLeader {

    /**
     * Four Strings in title, description, URL, thumbnail order; swapping them still compiles.
     */
    void shareContentSuccessfully(String shareTitle, String shareDesc, String shareUrl, String shareThumb);
}
