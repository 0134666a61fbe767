/*
 * Fetches the product introduction URL for the current session and reports either the URL or a
 * failure to the leader.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.GetHomeProductUrlBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.GetHomeProductUrlLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class GetHomeProductUrlPresenter extends NetPresenter<GetHomeProductUrlLeader> {
    private final NetModel<GetHomeProductUrlBean> mGetHomeProductUrlModel = new NetModel<>(GetHomeProductUrlPresenter.this);

    public GetHomeProductUrlPresenter(GetHomeProductUrlLeader leader) {
        super(leader);
    }

    @Override
    protected void success(GetHomeProductUrlLeader leader, BaseDataBean baseData, CallFlag callFlag) {
        GetHomeProductUrlBean homeProductUrlBean = mGetHomeProductUrlModel.getData();
        GetHomeProductUrlBean.DataBean data = homeProductUrlBean.getData();
        String url = data.getUrl();
        // The URL is read from the model's bean, whose data object must be present.
        mLead().getHomeProductUrlSusseed(url);
    }

    /**
     * 查看产品介绍链接
     */
    public void getHomeProductUrl() {
        Call<GetHomeProductUrlBean> call = netApi().getHomeProductUrl(getSessionid());
        mGetHomeProductUrlModel.flag()
                .call(call)
                .execute();
    }

    @Override
    public void onError(CallFlag callFlag) {
        // The base class handles the error first. The leader is told only if one is still
        // attached, since mLead() can return null here.
        super.onError(callFlag);
        if(mLead()!=null){
            mLead().getHomeProductUrlError();
        }
    }
}
