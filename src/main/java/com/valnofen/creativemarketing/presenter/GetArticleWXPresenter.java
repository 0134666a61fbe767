/*
 * Loads the WeChat share content for one article. getArticleWX sends the session id and article
 * id. success then takes the link, plus the article's title, introduction and thumbnail URL, from
 * the bean the model holds.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.GetArticleWXBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.GetArticleWXLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class GetArticleWXPresenter extends NetPresenter<GetArticleWXLeader> {

    private final NetModel<GetArticleWXBean> mGetArticleWXModel = new NetModel<>(GetArticleWXPresenter.this);

    public GetArticleWXPresenter(GetArticleWXLeader leader) {
        super(leader);
    }

    @Override
    protected void success(GetArticleWXLeader leader, BaseDataBean baseData,
            CallFlag callFlag) {
        GetArticleWXBean getArticleWXBean = mGetArticleWXModel.getData();
        GetArticleWXBean.DataBean data = getArticleWXBean.getData();
        String url = data.getUrl();//链接路径
        // Title, introduction and thumbnail all come from the nested article object, which must be
        // present.
        String title = data.getArticle().getTitle();//文章标题
        String introduce = data.getArticle().getIntroduce();//简介
        String thumbImg = data.getArticle().getThumbImg();//缩略图片地址
        // All four values go to the leader in a single call, in the order url, title, introduce,
        // thumbImg.
        mLead().shareContentSuccessfully(url, title, introduce, thumbImg);
    }

    /**
     * 通过文章id获得该文章的微信转发内容
     */
    public void getArticleWX(String articleid) {
        Call<GetArticleWXBean> call = netApi().getArticleWX(getSessionid(), articleid);
        mGetArticleWXModel.flag()
                .call(call)
                .execute();
    }
}
