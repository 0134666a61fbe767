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

/**
 * Saves a material's content blocks as one JSON array.
 */
public class AddMaterialContentPresenter extends NetPresenter<AddMaterialContentLeader> {
    private final NetModel<AddMaterialContentBean> mAddMaterialContentModel = new NetModel<>(this);

    public AddMaterialContentPresenter(
            AddMaterialContentLeader mLead) {
        super(mLead);
    }

    @Override
    protected void success(AddMaterialContentLeader mLead, BaseDataBean dataBean, CallFlag callFlag) {
        mLead().addMaterialContentSusseed();
    }

    /**
     * contentOrder is written onto the caller's objects by list position, so index 0 becomes "0".
     * An empty list still sends "[]".
     */
    public void addMaterialContent(String mMaterialId, List<MaterialContent> mData) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setContentOrder(i+"");
        }
        String json = new Gson().toJson(mData);
        Call<AddMaterialContentBean> call = netApi().addMaterialContent(getSessionid(), mMaterialId, json);
        mAddMaterialContentModel.flag().call(call).execute();
    }
}
