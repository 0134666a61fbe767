/*
 * Creates or edits a material's header and passes the saved id, title, introduction and thumbnail
 * to the leader. Both requests use the same model with no flag string, so success cannot tell them
 * apart and calls addMaterialInfoSusseed for either.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.AddMaterialInfoBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.AddMaterialInfoLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class AddMaterialInfoPresenter extends NetPresenter<AddMaterialInfoLeader> {
    private final NetModel<AddMaterialInfoBean> mAddMaterialInfoModel = new NetModel<>(this);

    public AddMaterialInfoPresenter(AddMaterialInfoLeader leader) {
        super(leader);
    }

    @Override
    protected void success(AddMaterialInfoLeader leader, BaseDataBean dataBean, CallFlag callFlag) {
        // The fields are read from the response bean, so after an add the leader gets the id the
        // server assigned.
        AddMaterialInfoBean addMaterialInfoBean = mAddMaterialInfoModel.getData();
        AddMaterialInfoBean.DataBean.MateriaBean materiaBean = addMaterialInfoBean.getData().getMateria();
        String id = materiaBean.getId();
        String title = materiaBean.getTitle();
        String introduce = materiaBean.getIntroduce();
        String thumbImg = materiaBean.getThumbImg();
        mLead().addMaterialInfoSusseed(id, title, introduce, thumbImg);

    }

    public void addMaterialInfo(String materialTyle, String title, String headImage, String instroduce) {
        Call<AddMaterialInfoBean> call = netApi().addMaterialInfo(getSessionid(), materialTyle, title, headImage, instroduce);
        mAddMaterialInfoModel.flag().call(call).execute();
    }

    public void updataMaterialInfo(String materialId, String title, String headImage, String instroduce) {
        // An update takes the material id in place of a type, so the type set at creation is not
        // sent again.
        Call<AddMaterialInfoBean> call = netApi().updateMaterialInfo(getSessionid(), materialId, title, headImage, instroduce);
        mAddMaterialInfoModel.flag().call(call).execute();
    }


}
