/*
 * Base presenter between the NetModels and the view: it hands out the shared NetApi and the stored
 * session id for building requests, and turns model results into view calls. Each callback reads
 * the current leader once and does nothing when it is null. success and error are the subclass
 * hooks, while the end, code-error and request-error callbacks pass straight to the leader.
 */
package com.valnofen.creativemarketing.base;

import com.valnofen.creativemarketing.appTool.NetApi;
import com.valnofen.creativemarketing.appTool.NetApiProvide;
import com.valnofen.creativemarketing.appTool.UserSp;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.sylalio.mvp.hierarchy.Leader;
import com.sylalio.mvp.mvp.MvpModel;
import com.sylalio.mvp.other.CallFlag;

/**
 * Leader of its NetModels and subordinate of the view. The leader may be null (background
 * login), so every call to it is null-checked.
 */
public abstract class NetPresenter<L extends NetLeader> extends MvpModel<L> implements NetLeader {

    public NetPresenter(L leader) {
        super(leader);
    }

    protected NetApi netApi() {
        return NetApiProvide.netApi();
    }

    /**
     * Read from UserSp on every call, so each request uses the id stored at that moment.
     */
    protected String getSessionid() {
        return UserSp.getInstance().getSessionid();
    }

    /**
     * Entry point from the model on a success code; subclasses receive the result only through
     * success, with a leader already checked for null.
     */
    public void onSuccess(BaseDataBean baseData, CallFlag callFlag) {
        L lead = mLead();
        if (lead != null) success(lead, baseData, callFlag);
    }

    protected abstract void success(L lead, BaseDataBean baseData, CallFlag callFlag);

    public void onError(CallFlag callFlag) {
        L lead = mLead();
        if (lead != null) error(lead, callFlag);
    }

    /**
     * Empty by default; override it to react after a failed request or an error code, which
     * onError calls once the leader is known.
     */
    public void error(L lead, CallFlag callFlag) {
    }

    @Override
    public void onEndmission(CallFlag flag) {
        L lead = mLead();
        if (lead != null) lead.onEndmission(flag);
    }

    @Override
    public void onCodeError(BaseDataBean baseData, CallFlag callFlag) {
        L lead = mLead();
        if (lead != null) lead.onCodeError(baseData, callFlag);
    }

    @Override
    public void onRequestError(Throwable t, CallFlag callFlag) {
        L lead = mLead();
        if (lead != null) lead.onRequestError(t, callFlag);
    }

    /**
     * 界面销毁：忘记leader，并通知自己的NetModel（取消请求）
     */
    @Override
    public void onDestroyed(Leader owner) {
        // super runs first, then MvpModel.destroy carries the teardown on to this presenter's own
        // models.
        super.onDestroyed(owner);
        MvpModel.destroy(this);
    }
}
