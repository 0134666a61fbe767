/*
 * Extends NetLeader with the single no-argument method addArticleContentSusseed.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface AddArticleContentLeader extends NetLeader {
    void addArticleContentSusseed();
}
