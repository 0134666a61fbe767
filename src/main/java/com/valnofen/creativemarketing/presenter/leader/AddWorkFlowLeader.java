package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;
import com.valnofen.creativemarketing.wxapi.WXPayEntryActivity;

/**
 *
 * 接口
 */
public interface AddWorkFlowLeader extends NetLeader, WXPayEntryActivity.WxPayCallback {
}
