/*
 * Extends NetLeader with the single no-argument method SetArticleConfigSucceed.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface SetArticleConfigLeader extends NetLeader {
    void SetArticleConfigSucceed();
}
