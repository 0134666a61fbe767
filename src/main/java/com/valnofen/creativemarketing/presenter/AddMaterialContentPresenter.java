/*
 * Saves a material's content blocks in one request. addMaterialContent numbers the blocks by
 * position, turns the list into a JSON string with Gson and sends it with the material id, and
 * success only tells the leader it worked.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.AddMaterialContentBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.bean.locationBean.MaterialContent;
import com.valnofen.creativemarketing.presenter.leader.AddMaterialContentLeader;
import com.google.gson.Gson;
import com.sylalio.mvp.other.CallFlag;

import java.util.List;

import retrofit2.Call;

public class AddMaterialContentPresenter extends NetPresenter<AddMaterialContentLeader> {
    private final NetModel<AddMaterialContentBean> mAddMaterialContentModel = new NetModel<>(this);

    public AddMaterialContentPresenter(
            AddMaterialContentLeader leader) {
        super(leader);
    }

    @Override
    protected void success(AddMaterialContentLeader leader, BaseDataBean dataBean, CallFlag callFlag) {
        mLead().addMaterialContentSusseed();
    }

    public void addMaterialContent(String materialId, List<MaterialContent> contentList) {
        // The order is the index as text, so a list of two gets "0" and "1". The caller's objects
        // are changed in place, and reordering the list before the call renumbers them.
        for (int i = 0; i < contentList.size(); i++) {
            contentList.get(i).setContentOrder(i+"");
        }
        String json = new Gson().toJson(contentList);
        Call<AddMaterialContentBean> call = netApi().addMaterialContent(getSessionid(), materialId, json);
        mAddMaterialContentModel.flag().call(call).execute();
    }
}
