package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface AddArticleInfoLeader extends NetLeader {
    /**
     * Each add and update pair shares one signature; all parameters are Strings, so swapped
     * arguments still compile.
     */
    void addArticleInfoWithContentSucceed(String type, String title, String firstimage, String videourl);

    void addArticleInfoWithUtlSucceed(String articleId, String title, String url, String summary, String firstimage);

    void updateArticleInfoWithContentSucceed(String type, String title, String firstimage, String videourl);

    void updateArticleInfoWithUtlSucceed(String articleId, String title, String url, String summary, String firstimage);
}
