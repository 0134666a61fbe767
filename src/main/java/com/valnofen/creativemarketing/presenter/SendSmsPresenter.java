/*
 * Sends an SMS verification code and runs a resend countdown that lasts across presenter
 * instances. The seconds left and the time the last presenter was destroyed are static, so a
 * presenter built inside the window resumes the countdown with the elapsed time taken off. sendSms
 * refuses while any seconds remain; otherwise it starts the timer, tells the leader and sends the
 * request. A failed request cancels the timer and clears the count so the user can send again.
 */
package com.valnofen.creativemarketing.presenter;

import android.os.CountDownTimer;

import com.valnofen.creativemarketing.appTool.NetApiProvide;
import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.SendSmsBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.SendSmsLeader;
import com.sylalio.mvp.hierarchy.Leader;
import com.sylalio.mvp.other.CallFlag;


import retrofit2.Call;

public class SendSmsPresenter extends NetPresenter<SendSmsLeader> {

    private final NetModel<SendSmsBean> model;
    /**
     * Shared by all instances and read only when a send starts, so a change affects the next
     * countdown.
     */
    private static int countDownMaxTime = 60;
    /**
     * Whole seconds left before another code may be sent; 0 means sending is allowed. It is
     * updated on each tick.
     */
    private static int countDownTime = 0;
    private static long exitTime = 0;
    private SendSmsCountDownTimer mSendSmsCountDownTimer;

    public static void setCountDownMaxTime(int countDownMaxTime) {
        SendSmsPresenter.countDownMaxTime = countDownMaxTime;
    }

    public SendSmsPresenter(SendSmsLeader lead) {
        super(lead);
        model = new NetModel<>(this);

        //验证码未发送完
        if (countDownTime > 0) {
            long now = System.currentTimeMillis();
            // For example, 42 seconds were left at exit and the screen reopens 15 seconds later:
            // duration is 15 and the timer restarts at 27 seconds. If it reopens 50 seconds later,
            // the count is clamped to 0 and no timer starts.
            int duration = (int) ((now - exitTime) / 1000);
            if (duration < 0){//修改界面手机时间 就会可能导致这种情况出现
                countDownTime = 0;
            } else {
                countDownTime = countDownTime-duration > 0? countDownTime-duration : 0;
            }
            if (countDownTime >0){
                mSendSmsCountDownTimer = new SendSmsCountDownTimer(countDownTime * 1000, 1000);
                mSendSmsCountDownTimer.start();
                mLead().countDownStart();
            }
        }
    }

    @Override
    protected void success(SendSmsLeader lead, BaseDataBean bean, CallFlag flag) {
        String errMsg = bean.getErrMsg();
        // A fixed success message is used when the server returns no message.
        lead.sendSmsSucceed(errMsg ==null? "验证码发送成功!请留意手机短信!": errMsg);
    }

    public boolean sendSms(String phone) {

        //验证码未全部发送
        if (countDownTime > 0) {
            // The false return lets the caller tell a refused send from a started one.
            return false;
        }else {
            // The timer starts before the request is made. countDownTime becomes nonzero only when
            // the timer's first tick runs.
            mSendSmsCountDownTimer = new SendSmsCountDownTimer(countDownMaxTime * 1000, 1000);
            mSendSmsCountDownTimer.start();
            mLead().countDownStart();
            Call<SendSmsBean> sendSmsBeanCall = NetApiProvide.netApi().sendSms(phone);
            model.flag().call(sendSmsBeanCall).execute();
            return true;
        }
    }

    @Override
    public void onError(CallFlag flag) {
        super.onError(flag);
        // Clearing the count lets the next sendSms go through at once.
        mSendSmsCountDownTimer.cancel();
        countDownTime = 0;
        if (mLead()!=null){
            mLead().sendSmsError();
        }
    }

    /**
     * 此时界面已结束，不用调用lead方法了
     * @param lead
     */
    @Override
    public void onDestroyed(Leader lead) {
        super.onDestroyed(lead);
        if (mSendSmsCountDownTimer != null){
            mSendSmsCountDownTimer.cancel();
        }
        // Only the exit time is recorded; countDownTime keeps its last tick value, so the next
        // constructor can subtract the time spent away.
        exitTime = System.currentTimeMillis();
    }

    /**
     * An inner, non-static class, so ticks write the shared static count and reach this
     * presenter's leader.
     */
    class SendSmsCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SendSmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors, so 59,999 ms left shows as 59.
            countDownTime = (int) (millisUntilFinished / 1000);
            if (mLead()!=null){
                mLead().countDownOnTick(countDownTime);
            }
        }

        @Override
        public void onFinish() {
            countDownTime = 0;
            if (mLead()!=null){
                mLead().countDownEnd();
            }
        }
    }
}
