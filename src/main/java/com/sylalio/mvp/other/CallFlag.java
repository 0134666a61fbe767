/*
 * Carries one Retrofit Call plus caller-chosen tag values through a fluent builder. It then hands
 * itself to the RetrofitModel that created it, which records the flag and enqueues the call.
 */
package com.sylalio.mvp.other;

import retrofit2.Call;

/**
 * 配置网络请求
 */

public class CallFlag {
    public Call call;
    /**
     * Defaults to true, so the owning model's onDestroyed cancels this call unless the caller opts
     * out.
     */
    public boolean isAutoCancel=true;
    public String flagString;
    public String flagMission,flagMissionComplete;
    public int flagInt;
    public Object flagObj;
    public boolean flagBoolean;
    public final RetrofitModel mRetrofitModel;

    public CallFlag(RetrofitModel retrofitModel){
        mRetrofitModel=retrofitModel;
    }

    public RetrofitModel getModel() {
        return mRetrofitModel;
    }

    public CallFlag call(Call call){
        this.call=call;
        return this;
    }

    public CallFlag isAutoCancel(boolean isAutoCancel){
        this.isAutoCancel=isAutoCancel;
        return this;
    }

    public CallFlag flagString(String flag){
        this.flagString =flag;
        return this;
    }

    public CallFlag flagInt(int flag){
        this.flagInt =flag;
        return this;
    }

    public CallFlag flagObj(Object flag){
        this.flagObj =flag;
        return this;
    }

    public CallFlag flagBoolean(boolean flag){
        this.flagBoolean =flag;
        return this;
    }

    /**
     * A missing call fails fast with an IllegalAccessError before anything is recorded; otherwise
     * the model stores this flag and enqueues the call.
     */
    public void execute(){
        if (call==null) {
            throw new IllegalAccessError("Call不能为空");
        }else {
            mRetrofitModel.execute(this);
        }
    }

}
