package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.DeleteFromMaterialBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.DeleteFromMaterialLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

/**
 * Deletes a material and returns the caller's int flag on success.
 */
public class DeleteFromMaterialPresenter extends NetPresenter<DeleteFromMaterialLeader> {
    private final NetModel<DeleteFromMaterialBean> mDeleteFromMaterialModel = new NetModel<>(this);

    public DeleteFromMaterialPresenter(DeleteFromMaterialLeader leader) {
        super(leader);
    }

    @Override
    protected void success(DeleteFromMaterialLeader leader, BaseDataBean dataBean, CallFlag callFlag) {
        mLead().deleteFromMaterialSusseed(callFlag.flagInt);
    }


    /**
     * needDeletedPos rides in flagInt and comes back in deleteFromMaterialSusseed. This lets the
     * caller tell which delete the server confirmed before it removes the row.
     */
    public void deleteFromMaterial(String materialid, int needDeletedPos) {
        Call<DeleteFromMaterialBean> call = netApi().deleteFromMaterial(getSessionid(), materialid);
        mDeleteFromMaterialModel.flag().flagInt(needDeletedPos).call(call).execute();

    }
}
