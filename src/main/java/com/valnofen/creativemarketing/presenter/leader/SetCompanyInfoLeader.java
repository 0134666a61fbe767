package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

/**
 * 设置品牌信息
 */
public interface SetCompanyInfoLeader extends NetLeader {
}
