/*
 * Binds a NetModel for company-info responses to this presenter. setCompanyInfo sends no request,
 * and success takes no action on a response.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.SetCompanyInfoBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.SetCompanyInfoLeader;
import com.sylalio.mvp.other.CallFlag;

public class SetCompanyInfoPresenter extends NetPresenter<SetCompanyInfoLeader> {

    /**
     * Built with this presenter as owner, so any call run through it reports back to success or
     * onError.
     */
    private final NetModel<SetCompanyInfoBean> mSetCompanyInfoModel;

    public SetCompanyInfoPresenter(SetCompanyInfoLeader lead) {
        super(lead);
        mSetCompanyInfoModel = new NetModel<>(this);
    }

    @Override
    protected void success(SetCompanyInfoLeader lead, BaseDataBean bean, CallFlag flag) {

    }

    public void setCompanyInfo() {
    }
}
