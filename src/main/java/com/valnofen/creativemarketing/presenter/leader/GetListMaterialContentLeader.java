/*
 * Extends NetLeader with initArticleContent taking a List of MaterialContent, matching
 * GetListArticleContentLeader, so one method can satisfy both interfaces.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;
import com.valnofen.creativemarketing.bean.locationBean.MaterialContent;

import java.util.List;

public interface GetListMaterialContentLeader extends NetLeader {
    void initArticleContent(List<MaterialContent> contentList);
}
