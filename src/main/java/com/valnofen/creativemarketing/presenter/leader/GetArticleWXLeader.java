package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface GetArticleWXLeader extends NetLeader {

    /**
     * Four Strings in URL, title, description, thumbnail order; swapping them still compiles.
     */
    void shareContentSuccessfully(String shareUrl, String shareTitle, String shareDesc, String shareThumb);
}
