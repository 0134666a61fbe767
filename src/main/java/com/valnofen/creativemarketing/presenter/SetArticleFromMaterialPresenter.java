/*
 * Asks the server to set an article from the given material id under the current session, then
 * tells the leader once the call succeeds. The response body is not read.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.SetArticleFromMaterialBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.SetArticleFromMaterialLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class SetArticleFromMaterialPresenter extends NetPresenter<SetArticleFromMaterialLeader> {

    private final NetModel<SetArticleFromMaterialBean> mSetArticleFromMaterialModel;

    public SetArticleFromMaterialPresenter(SetArticleFromMaterialLeader lead) {
        super(lead);
        mSetArticleFromMaterialModel = new NetModel<>(this);
    }

    @Override
    protected void success(SetArticleFromMaterialLeader lead, BaseDataBean bean, CallFlag flag) {
        // Calls the leader through mLead() instead of the lead parameter, and ignores the bean and
        // the flag.
        mLead().setArticleFromMaterialSusseed();
    }

    public void setArticleFromMaterial(String materialid) {
        // The material id is sent exactly as passed in.
        Call<SetArticleFromMaterialBean> call = netApi().setArticleFromMaterial(getSessionid(), materialid);
        mSetArticleFromMaterialModel.flag().call(call).execute();
    }
}
