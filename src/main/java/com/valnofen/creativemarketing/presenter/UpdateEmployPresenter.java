/*
 * Sends an employee's edited name and phone to the server under the current session, then tells
 * the leader once the call succeeds. The response content is not read.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.UpdateEmployBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.UpdateEmployLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class UpdateEmployPresenter extends NetPresenter<UpdateEmployLeader> {

    private final NetModel<UpdateEmployBean> mUpdateEmployModel;

    public UpdateEmployPresenter(UpdateEmployLeader lead) {
        super(lead);
        mUpdateEmployModel = new NetModel<>(this);
    }

    @Override
    protected void success(UpdateEmployLeader lead, BaseDataBean bean, CallFlag flag) {
        // Reports success through mLead(), without looking at the returned bean or the flag.
        mLead().updateEmploySusseed();
    }

    /**
     * 编辑员工
     *
     * @param employId 用户ID
     * @param name 员工姓名
     * @param phone 员工手机
     */
    public void updateEmploy(String employId, String name, String phone) {
        // All three arguments go to the server as given, with no empty or format checks here.
        Call<UpdateEmployBean> call = netApi().updateEmploy(getSessionid(), employId, name, phone);
        mUpdateEmployModel.flag().call(call).execute();
    }
}
