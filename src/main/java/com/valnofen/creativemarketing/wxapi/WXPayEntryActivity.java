/*
 * Receives the WeChat SDK's answer to a payment. A fresh start and a reused instance both hand
 * their intent to the app-wide API object's handleIntent, which calls onResp here. A pay response
 * is mapped by its errCode onto one of three methods of a static callback, which callers set
 * beforehand through setPayCallback. The screen then finishes, whatever the response was.
 */
package com.valnofen.creativemarketing.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valnofen.creativemarketing.base.App;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果页（无布局）：把支付结果交给setPayCallback设置的回调，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static, so it outlives each instance; nothing here clears it, so the last callback set also
     * hears any later payment.
     */
    private static WxPayCallback mPayCallback;

    public static void setPayCallback(WxPayCallback payCallback) {
        mPayCallback = payCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getApp().getWxapi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent rather than the one the instance was
        // created with.
        setIntent(intent);
        App.getApp().getWxapi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any other response type, or no callback set, skips the dispatch but still reaches
        // finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && mPayCallback != null) {
            switch (baseResp.errCode) {
                case 0:
                    mPayCallback.paySusseed();
                    break;
                // -2 is the SDK's user-cancel code; every other non-zero code, such as -1, falls
                // to failure.
                case -2:
                    mPayCallback.payCancel();
                    break;
                default:
                    mPayCallback.payFailure();
                    break;
            }
        }
        finish();
    }

    public interface WxPayCallback {
        void paySusseed();

        void payCancel();

        void payFailure();
    }
}
