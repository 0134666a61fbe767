/*
 * Fetches a help link for one of five screens, chosen by a type string from "1" to "5". The
 * shortcut methods fix the type. getHelpUrl also stores the type as the call's flagString, so
 * success can tell the leader which type the URL belongs to.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.GetHelpUrlBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.GetHelpUrlLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class GetHelpUrlPresenter extends NetPresenter<GetHelpUrlLeader> {
    private final NetModel<GetHelpUrlBean> mGetHelpUrlModel = new NetModel<>(GetHelpUrlPresenter.this);

    public GetHelpUrlPresenter(GetHelpUrlLeader leader) {
        super(leader);
    }

    @Override
    protected void success(GetHelpUrlLeader leader, BaseDataBean baseData, CallFlag callFlag) {
        GetHelpUrlBean getHelpUrlBean = mGetHelpUrlModel.getData();
        GetHelpUrlBean.DataBean data = getHelpUrlBean.getData();
        String url = data.getUrl();
        // flagString is the type sent with the request. For example, getEditorPageHelpUrl sends
        // "2", so the leader receives ("2", url) and can tell apart the answers to several pending
        // requests.
        mLead().getHelpUrlSusseed(callFlag.flagString, url);
    }

    public void getMinePageHelpUrl() {
        getHelpUrl("1");
    }

    public void getEditorPageHelpUrl() {
        getHelpUrl("2");
    }

    public void getEditorTitlePageHelpUrl() {
        getHelpUrl("3");
    }

    public void getAddMembersPageHelpUrl() {
        getHelpUrl("4");
    }

    public void getAccurateSettingPageHelpUrl() {
        getHelpUrl("5");
    }

    /**
     * 根据 type 获得帮助链接
     * type (1.我的 2.编辑页 3.编辑文章 4.添加成员 5.精准下发)
     */
    public void getHelpUrl(String type) {
        Call<GetHelpUrlBean> call = netApi().getHelpUrl(getSessionid(), type);
        mGetHelpUrlModel.flag()
                .call(call)
                .flagString(type)
                .execute();
    }
}
