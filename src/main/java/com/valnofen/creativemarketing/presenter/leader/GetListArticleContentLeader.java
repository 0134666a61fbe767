/*
 * Extends NetLeader with initArticleContent, taking a List of MaterialContent;
 * GetListMaterialContentLeader declares the same signature.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;
import com.valnofen.creativemarketing.bean.locationBean.MaterialContent;

import java.util.List;

public interface GetListArticleContentLeader extends NetLeader {
    void initArticleContent(List<MaterialContent> contentList);
}
