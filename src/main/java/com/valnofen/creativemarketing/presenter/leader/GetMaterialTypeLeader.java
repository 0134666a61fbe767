/*
 * Extends NetLeader with initMaterialType, which receives a List of the nested
 * GetMaterialTypeBean.DataBean.MaterialTypeBean items named allList.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;
import com.valnofen.creativemarketing.bean.GetMaterialTypeBean;

import java.util.List;

public interface GetMaterialTypeLeader extends NetLeader {
    void initMaterialType(List<GetMaterialTypeBean.DataBean.MaterialTypeBean> allList);
}
