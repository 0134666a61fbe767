/*
 * Sends an article's ordered content blocks to the server in one request and tells the leader when
 * the server accepts them. addArticleContent numbers the blocks, turns the list into a JSON string
 * with Gson and runs the call through the model, while success only forwards the result.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.AddArticleContentBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.bean.locationBean.MaterialContent;
import com.valnofen.creativemarketing.presenter.leader.AddArticleContentLeader;
import com.google.gson.Gson;
import com.sylalio.mvp.other.CallFlag;

import java.util.List;

import retrofit2.Call;

public class AddArticleContentPresenter extends NetPresenter<AddArticleContentLeader> {
    private final NetModel<AddArticleContentBean> mAddArticleContentModel = new NetModel<>(this);

    public AddArticleContentPresenter(AddArticleContentLeader leader) {
        super(leader);
    }

    @Override
    protected void success(AddArticleContentLeader leader, BaseDataBean dataBean, CallFlag callFlag) {
        mLead().addArticleContentSusseed();
    }

    public void addArticleContent(String id, List<MaterialContent> contentList) {
        // Each block's order is its list index as text, so three blocks get "0", "1" and "2". This
        // changes the caller's objects in place, and an empty list is sent as "[]".
        for (int i = 0; i < contentList.size(); i++) {
            contentList.get(i).setContentOrder(i + "");
        }
        String json = new Gson().toJson(contentList);
        Call<AddArticleContentBean> call = netApi().addArticleContent(getSessionid(), id, json);
        mAddArticleContentModel.flag().call(call).execute();
    }
}
