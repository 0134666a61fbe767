/*
 * Loads the content items of one article. getListArticleContent sends the session id and article
 * id, and success passes the returned MaterialContent list to the leader.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.GetListArticleContentBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.bean.locationBean.MaterialContent;
import com.valnofen.creativemarketing.presenter.leader.GetListArticleContentLeader;
import com.sylalio.mvp.other.CallFlag;

import java.util.List;

import retrofit2.Call;

public class GetListArticleContentPresenter extends NetPresenter<GetListArticleContentLeader> {

    private final NetModel<GetListArticleContentBean> mGetListArticleContentModel = new NetModel<>(GetListArticleContentPresenter.this);

    public GetListArticleContentPresenter(
            GetListArticleContentLeader leader) {
        super(leader);
    }

    @Override
    protected void success(GetListArticleContentLeader leader, BaseDataBean baseData,
            CallFlag callFlag) {
        GetListArticleContentBean getListArticleContentBean = mGetListArticleContentModel.getData();
        GetListArticleContentBean.DataBean data = getListArticleContentBean.getData();
        List<MaterialContent> contentls = data.getContentls();
        // A null list means the leader is not called at all, so the screen keeps what it already
        // showed. An empty list is still passed on.
        if (contentls != null) {
            mLead().initArticleContent(contentls);
        }
    }

    /**
     * 获得文章内容
     */
    public void getListArticleContent(String articleid) {
        // The article id goes to the server as given; nothing here checks it for null or empty.
        Call<GetListArticleContentBean> call = netApi().getListArticleContent(getSessionid(), articleid);
        mGetListArticleContentModel.flag()
                .call(call)
                .execute();
    }
}
