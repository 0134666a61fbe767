/*
 * Extends NetLeader with four methods in add and update pairs; all take articleId, title,
 * introduce and thumbImg as Strings, and the Utl variants add articleUrl as a fifth String.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface AddArticleInfoLeader extends NetLeader {
    void addArticleInfoWithContentSucceed(String articleId, String title, String introduce, String thumbImg);

    void addArticleInfoWithUtlSucceed(String articleId, String title, String introduce, String thumbImg, String articleUrl);

    void updateArticleInfoWithContentSucceed(String articleId, String title, String introduce, String thumbImg);

    void updateArticleInfoWithUtlSucceed(String articleId, String title, String introduce, String thumbImg, String articleUrl);
}
