/*
 * Runs a paid purchase through WeChat Pay in three steps. addWorkFlow asks the server to create an
 * order for a work count, its success keeps the order id in mFlowId and requests prepay
 * parameters, and the prepay success launches WeChat with them. WeChat's answer comes back through
 * the WxPayCallback methods, which this presenter registers just before launching. On a paid
 * result it queries the order by mFlowId and tells the leader, and a cancel or failure is
 * forwarded directly. Flag strings let the single success method tell the three responses apart.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.appTool.Config;
import com.valnofen.creativemarketing.base.App;
import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.AddWorkFlowBean;
import com.valnofen.creativemarketing.bean.WeixinPrePayBean;
import com.valnofen.creativemarketing.bean.WeixinQueryFlowBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.AddWorkFlowLeader;
import com.valnofen.creativemarketing.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class AddWorkFlowPresenter extends NetPresenter<AddWorkFlowLeader> implements WXPayEntryActivity.WxPayCallback {
    private final NetModel<AddWorkFlowBean> mAddWorkFlowModel = new NetModel<>(this);
    public final NetModel<WeixinPrePayBean> mWeixinPrePayModel = new NetModel<>(this);
    public final NetModel<WeixinQueryFlowBean> mWeixinQueryFlowModel = new NetModel<>(this);

    public AddWorkFlowPresenter(AddWorkFlowLeader leader) {
        super(leader);
    }

    public static final String addWorkFlow = "addWorkFlow";
    public static final String weixinPrePay = "weixinPrePay";
    public static final String weixinQueryFlow = "weixinQueryFlow";

    /**
     * This is set from the addWorkFlow response and read again by paySusseed to query the same
     * order.
     */
    public String mFlowId;

    @Override
    protected void success(final AddWorkFlowLeader leader, BaseDataBean dataBean, CallFlag callFlag) {
        switch (callFlag.flagString) {
            case addWorkFlow: {
                AddWorkFlowBean bean = mAddWorkFlowModel.getData();
                AddWorkFlowBean.DataBean.FlowBean flow = bean.getData().getFlow();
                mFlowId = flow.getId();
                weixinPrePay(mFlowId) ;
            }
            break;
            case weixinPrePay: {
                WeixinPrePayBean weixinPrePayBean = mWeixinPrePayModel.getData();
                final WeixinPrePayBean.DataBean.ResultBean bean = weixinPrePayBean.getData().getResult();
                // The callback is registered before the request is sent, so the pay result, which
                // arrives later through WXPayEntryActivity, reaches this presenter.
                WXPayEntryActivity.setPayCallback(this); //设置 微信操作回调
                // The PayReq is built and sent on a new thread. The bean is final so the runnable
                // can read it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PayReq request = new PayReq(); //调起微信APP的对象
                        request.appId = Config.wxappid;
                        request.partnerId = bean.getPartnerid();
                        request.prepayId = bean.getPrepayid();
                        // The package value is a fixed literal for WeChat app pay. appId comes
                        // from Config, and every other field comes from the prepay response.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = bean.getNoncestr();
                        request.timeStamp = bean.getTimestamp();
                        request.sign = bean.getSign();
                        IWXAPI msgApi = App.getApp().getWxapi();
                        msgApi.sendReq(request);//发送调起微信的请求
                    }
                }).start();
                // The leader is told the request phase has ended right after the thread starts,
                // without waiting for WeChat.
                mLead().onEndmission(callFlag);
            }
            break;

            case weixinQueryFlow:
                break;
        }
    }

    public void addWorkFlow(int workNum) {
        Call<AddWorkFlowBean> call = netApi().addWorkFlow(getSessionid(), workNum);
        mAddWorkFlowModel.flag().call(call).flagString(addWorkFlow).execute();
    }

    public void weixinPrePay(String flowId) {
        Call<WeixinPrePayBean> call = netApi().weixinPrePay(getSessionid(), flowId);
        mWeixinPrePayModel.flag().call(call).flagString(weixinPrePay).execute();
    }

    public void weixinQueryFlow(String flowId) {
        Call<WeixinQueryFlowBean> call = netApi().weixinQueryFlow(getSessionid(), flowId);
        mWeixinQueryFlowModel.flag().call(call).flagString(weixinQueryFlow).execute();
    }

    @Override
    public void onEndmission(CallFlag callFlag) {
    }

    @Override
    public void onError(CallFlag callFlag) {
        super.onError(callFlag);
        // An error on any of the three calls ends the leader's mission, and the check guards
        // against mLead() returning null.
        if (mLead() != null) {
            mLead().onEndmission(callFlag);
        }
    }

    @Override
    public void paySusseed() {

        // The server is asked to check the same order before the leader hears of success, and
        // success ignores that query's answer.
        weixinQueryFlow(mFlowId);
        if (mLead() != null) {
            mLead().paySusseed();
        }
    }

    @Override
    public void payCancel() {
        if (mLead() != null)
            mLead().payCancel();
    }

    @Override
    public void payFailure() {
        if (mLead() != null)
            mLead().payFailure();
    }

}
