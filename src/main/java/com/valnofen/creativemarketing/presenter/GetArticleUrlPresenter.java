/*
 * Asks the server for a shareable link to one article and passes the returned URL to the leader.
 * getArticleUrl sends the session id and article id through the model, and success reads the bean
 * back from it.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.GetArticleUrlBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.GetArticleUrlLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class GetArticleUrlPresenter extends NetPresenter<GetArticleUrlLeader> {
    private final NetModel<GetArticleUrlBean> mGetArticleUrlModel = new NetModel<>(GetArticleUrlPresenter.this);

    public GetArticleUrlPresenter(GetArticleUrlLeader leader) {
        super(leader);
    }

    @Override
    protected void success(GetArticleUrlLeader leader, BaseDataBean baseData, CallFlag callFlag) {
        GetArticleUrlBean getArticleUrlBean = mGetArticleUrlModel.getData();
        // No null checks here, so a response without data throws before the leader is called.
        GetArticleUrlBean.DataBean data = getArticleUrlBean.getData();
        String url = data.getUrl();
        // Uses the leader passed into success rather than mLead().
        leader.getArticleUrlSusseed(url);
    }

    /**
     * 获得文章的可分享链接
     */
    public void getArticleUrl(String articleid) {
        Call<GetArticleUrlBean> call = netApi().getArticleUrl(getSessionid(), articleid);
        mGetArticleUrlModel.flag()
                .call(call)
                .execute();
    }
}
