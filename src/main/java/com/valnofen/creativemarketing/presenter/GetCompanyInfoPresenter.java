/*
 * Sends a company-info request for the current session through a model typed for the company-info
 * bean.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.GetCompanyInfoBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.GetCompanyInfoLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class GetCompanyInfoPresenter extends NetPresenter<GetCompanyInfoLeader> {

    private final NetModel<GetCompanyInfoBean> mGetCompanyInfoModel = new NetModel<>(GetCompanyInfoPresenter.this);

    public GetCompanyInfoPresenter(GetCompanyInfoLeader getCompanyInfoLeader) {
        super(getCompanyInfoLeader);
    }

    /**
     * Empty: the response is held in the model, but nothing is read from it and the leader is
     * never called.
     */
    @Override
    protected void success(GetCompanyInfoLeader getCompanyInfoLeader, BaseDataBean baseData,
            CallFlag callFlag) {
    }

    /**
     * 获取公司信息
     */
    public void getCompanyInfo() {
        Call<GetCompanyInfoBean> call = netApi().getCompanyInfo(getSessionid());
        // No flag string is set, so the CallFlag carries nothing that identifies this request.
        mGetCompanyInfoModel.flag()
                .call(call)
                .execute();
    }
}
