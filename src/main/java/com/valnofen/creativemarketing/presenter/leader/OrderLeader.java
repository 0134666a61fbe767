/*
 * Declares nothing itself; it combines NetLeader with WXPayEntryActivity.WxPayCallback, so
 * implementers must satisfy both.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;
import com.valnofen.creativemarketing.wxapi.WXPayEntryActivity;

public interface OrderLeader extends NetLeader,WXPayEntryActivity.WxPayCallback {
}
