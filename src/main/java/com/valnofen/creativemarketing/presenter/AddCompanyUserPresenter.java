/*
 * Adds a company member by name and phone. On success it lowers a count stored in UserSp before
 * the usual success handling runs, and success then tells the leader the member was added.
 */
package com.valnofen.creativemarketing.presenter;

import android.util.Log;

import com.valnofen.creativemarketing.appTool.UserSp;
import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.AddCompanyUserBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.AddCompanyUserLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class AddCompanyUserPresenter extends NetPresenter<AddCompanyUserLeader> {
    private final NetModel<AddCompanyUserBean> mAddCompanyUseModel = new NetModel<>(this);

    public AddCompanyUserPresenter(AddCompanyUserLeader leader) {
        super(leader);
    }

    @Override
    public void onSuccess(BaseDataBean dataBean, CallFlag callFlag) {
        // The count is lowered only while it is above zero, so 3 becomes 2 and 0 stays 0. It is
        // stored before super.onSuccess, so any later success handling sees the new value.
        int workSnum = UserSp.getInstance().getWorkSnum();
        if (workSnum>0){
            UserSp.getInstance().setWorkSnum(-- workSnum);
        }
        Log.e("GetEmployListPresenter", "onSuccess: 添加成员成功后重新设置workSnum："+workSnum );
        super.onSuccess(dataBean, callFlag);
    }

    @Override
    protected void success(AddCompanyUserLeader leader, BaseDataBean dataBean, CallFlag callFlag) {
        mLead().addCompanyUserSusseed();
    }

    public void addCompanyUse(String name, String phone) {
        Call<AddCompanyUserBean> call = netApi().addCompanyUser(getSessionid(), name, phone);
        mAddCompanyUseModel.flag().call(call).execute();
    }
}
