/*
 * Fetches the article configuration for the current session and hands its reader count and read
 * count to the leader. getArticleConfigBean builds the Retrofit call with the session id and runs
 * it through the model. success then reads the parsed bean back from that same model.
 */
package com.valnofen.creativemarketing.presenter;

import android.util.Log;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.GetArticleConfigBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.GetArticleConfigLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class GetArticleConfigPresenter extends NetPresenter<GetArticleConfigLeader> {
    public GetArticleConfigPresenter(GetArticleConfigLeader getArticConfigLeader) {
        super(getArticConfigLeader);
    }

    /**
     * Holds the parsed response that success reads back. This one model serves every request.
     */
    private final NetModel<GetArticleConfigBean> mGetArticleConfigBeanNetModel = new NetModel<>(GetArticleConfigPresenter.this);

    @Override
    protected void success(GetArticleConfigLeader getArticConfigLeader, BaseDataBean baseData, CallFlag callFlag) {
        GetArticleConfigBean getArticleConfigBean = mGetArticleConfigBeanNetModel.getData();
        // Expects both data and config to be present; the chain has no null checks, so a missing
        // level throws here.
        GetArticleConfigBean.DataBean.ConfigBean config = getArticleConfigBean.getData().getConfig();
        int readNums = config.getReadNums();//浏览人数
        int readTimes = config.getReadTimes();//浏览次数
        // Reader count comes first, then read count.
        getArticConfigLeader.inttArticleConfig(readNums,readTimes);
    }

    /**
     * 获取文章配置信息
     */
    public void getArticleConfigBean() {
        Log.e("GetArticleConfigPresenr", "getArticConfigBean: 结束");
        Call<GetArticleConfigBean> call = netApi().getArticleConfig(getSessionid());
        mGetArticleConfigBeanNetModel
                .flag().call(call).execute();
    }
}
