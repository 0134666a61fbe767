/*
 * Runs a WeChat Pay purchase in three server calls. addOrder creates an order, and its success
 * handler keeps the returned id, asks for a WeChat unified order and fires an order query. When
 * the unified order returns, the presenter registers itself as the pay callback, builds a PayReq
 * from the server's signed fields and sends it through the app's WeChat API on a new thread.
 * WeChat later answers through paySusseed, payCancel or payFailure, which forward to the leader.
 * success tells the three models' results apart only by each call's flag string.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.appTool.Config;
import com.valnofen.creativemarketing.base.App;
import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.AddOrderBean;
import com.valnofen.creativemarketing.bean.WeixinOrderBean;
import com.valnofen.creativemarketing.bean.WeixinQueryorderBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.OrderLeader;
import com.valnofen.creativemarketing.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class OrderPresenter extends NetPresenter<OrderLeader> implements WXPayEntryActivity.WxPayCallback {

    private final NetModel<AddOrderBean> mAddOrderModel;
    private final NetModel<WeixinOrderBean> mWeixinOrderModel;
    private final NetModel<WeixinQueryorderBean> mWeixinQueryorderModel;
    /**
     * These three flag strings double as case labels in success. That compiles only because each
     * is a final field with a constant initializer, so it must stay a literal.
     */
    private final String weixinQueryorder ="weixinQueryorder";
    private final String addOrder ="addOrder";
    private final String weixinOrder ="weixinOrder";
    /**
     * Null until an addOrder call succeeds. paySusseed reads it to query the order that was just
     * paid, so a second addOrder replaces the id the next payment result refers to.
     */
    public String mOrderId;

    public OrderPresenter(OrderLeader lead) {
        super(lead);
        mAddOrderModel = new NetModel<>(this);
        mWeixinOrderModel = new NetModel<>(this);
        mWeixinQueryorderModel = new NetModel<>(this);
    }

    @Override
    protected void success(OrderLeader lead, BaseDataBean bean, CallFlag flag) {
        switch (flag.flagString){
            case addOrder:
                // The created order's id is read here and reused by every later step of the
                // payment.
                AddOrderBean.DataBean.OrderBean order = mAddOrderModel.getData().getData().getOrder();
                mOrderId = order.getId();
                weixinOrder(mOrderId);
                // This query carries a flag that matches none of the cases below, so its result
                // does nothing in success. Only a failure reaches the leader, through onError.
                weixinQueryorder(mOrderId, "");
                break;
            case weixinOrder:
                WeixinOrderBean.DataBean.ResultBean result = mWeixinOrderModel.getData().getData().getResult();
                // The presenter is registered before the request is sent, so the result that
                // WeChat delivers to WXPayEntryActivity comes back to this instance.
                WXPayEntryActivity.setPayCallback(this);
                // The request is sent on a new thread. result is captured from the enclosing
                // scope, so it must stay effectively final.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PayReq request = new PayReq();
                        request.appId = Config.wxappid;
                        request.partnerId = result.getPartnerid();
                        request.prepayId = result.getPrepayid();
                        // WeChat app payment expects this fixed package value. The other fields
                        // come unchanged from the server's unified-order response.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = result.getNoncestr();
                        request.timeStamp = result.getTimestamp();
                        request.sign = result.getSign();
                        IWXAPI wxapi = App.getApp().getWxapi();
                        wxapi.sendReq(request);
                    }
                }).start();
                // The leader's mission ends as soon as the thread starts, without waiting for the
                // payment result, which arrives later through the pay callbacks.
                mLead().onEndmission(flag);
                break;
            case weixinQueryorder:
                //什么都不用干 等待回调执行方法
                mLead().onEndmission(flag);
                break;
        }
    }

    public void addInviteOrder() {
        addOrder("1");
    }

    public void addSelfOrder() {
        addOrder("2");
    }

    /**
     * 添加订单
     * @param orderType 代理：1 自助：2
     */
    public void addOrder(String orderType){
        Call<AddOrderBean> call = netApi().addOrder(getSessionid(), orderType);
        mAddOrderModel.flag().call(call).flagString(addOrder).execute();
    }

    /**
     * 微信统一下单
     * @param orderId  订单id
     */
    public void weixinOrder(String orderId) {
        Call<WeixinOrderBean> call = netApi().weixinOrder(getSessionid(), orderId);
        mWeixinOrderModel.flag().call(call).flagString(weixinOrder).execute();
    }

    /**
     * 订单查询
     * @param orderId 订单id
     * @param flag 回调标记
     */
    public void weixinQueryorder(String orderId, String flag) {
        Call<WeixinQueryorderBean> call = netApi().weixinQueryorder(getSessionid(), orderId);
        // The caller's flag becomes the call's flag string. Only the weixinQueryorder constant
        // matches a case in success.
        mWeixinQueryorderModel.flag().call(call).flagString(flag).execute();
    }

    @Override
    public void onEndmission(CallFlag flag) {

    }

    @Override
    public void onError(CallFlag flag) {
        super.onError(flag);
        // A failure of any of the three requests ends the leader's mission under the failed call's
        // flag.
        mLead().onEndmission(flag);
    }

    /**
     * 微信付款成功回调
     */
    @Override
    public void paySusseed() {
        // The order is queried under the weixinQueryorder flag before the leader hears of the
        // success.
        weixinQueryorder(mOrderId, weixinQueryorder);
        if (mLead()!=null){
            mLead().paySusseed();
        }
    }

    /**
     * 微信付款取消回调
     */
    @Override
    public void payCancel() {
        if (mLead()!=null){
            mLead().payCancel();
        }
    }

    /**
     * 微信付款失败回调
     */
    @Override
    public void payFailure() {
        if (mLead()!=null){
            mLead().payFailure();
        }
    }
}
