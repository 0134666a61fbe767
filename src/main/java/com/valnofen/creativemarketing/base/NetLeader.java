package com.valnofen.creativemarketing.base;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.sylalio.mvp.hierarchy.Leader;
import com.sylalio.mvp.other.CallFlag;

/**
 * 网络请求的界面回调，所有XxxLeader的父接口。
 */
public interface NetLeader extends Leader {
    /**
     * 每个请求结束后调用（成功或失败）
     */
    void onEndmission(CallFlag flag);

    /**
     * 服务器返回了非成功的code
     */
    void onCodeError(BaseDataBean baseData, CallFlag callFlag);

    /**
     * 请求失败（网络错误、HTTP错误、空返回）
     */
    void onRequestError(Throwable t, CallFlag callFlag);
}
