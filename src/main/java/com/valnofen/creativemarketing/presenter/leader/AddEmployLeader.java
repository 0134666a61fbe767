package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

/**
 * 添加品牌员工
 */
public interface AddEmployLeader extends NetLeader {
}
