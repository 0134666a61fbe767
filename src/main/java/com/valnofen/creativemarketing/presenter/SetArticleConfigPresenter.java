/*
 * Saves the user's article read-count and read-time settings to the server and tells the leader
 * once the call succeeds. The session id comes from UserSp, and the API is taken from
 * NetApiProvide.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.appTool.NetApiProvide;
import com.valnofen.creativemarketing.appTool.UserSp;
import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.SetArticleConfigBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.SetArticleConfigLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class SetArticleConfigPresenter extends NetPresenter<SetArticleConfigLeader> {

    private final NetModel<SetArticleConfigBean> mSetArticleConfigModel;

    public SetArticleConfigPresenter(SetArticleConfigLeader lead) {
        super(lead);
        mSetArticleConfigModel = new NetModel<>(this);
    }

    @Override
    protected void success(SetArticleConfigLeader lead, BaseDataBean bean, CallFlag flag) {
        lead.SetArticleConfigSucceed();
    }

    public void setArticleConfig(String readNums, String readTimes) {
        // Both values are passed through as strings with no checks here.
        Call<SetArticleConfigBean> call = NetApiProvide.netApi().setArticleConfig(UserSp.getInstance().getSessionid(), readNums, readTimes);
        // No flag is set, and success ignores both bean and flag, so every successful response
        // gives the same single callback.
        mSetArticleConfigModel.flag().call(call).execute();
    }
}
