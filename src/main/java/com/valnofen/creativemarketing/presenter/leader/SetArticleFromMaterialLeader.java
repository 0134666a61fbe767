/*
 * Extends NetLeader with the single no-argument method setArticleFromMaterialSusseed.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface SetArticleFromMaterialLeader extends NetLeader {
    void setArticleFromMaterialSusseed();
}
