package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

/**
 * 获取品牌信息
 *
 */
public interface GetCompanyInfoLeader extends NetLeader {
}
