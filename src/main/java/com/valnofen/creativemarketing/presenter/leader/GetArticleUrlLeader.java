/*
 * Extends NetLeader with getArticleUrlSusseed, which receives the URL as a String.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface GetArticleUrlLeader extends NetLeader {
    void getArticleUrlSusseed(String url);
}
