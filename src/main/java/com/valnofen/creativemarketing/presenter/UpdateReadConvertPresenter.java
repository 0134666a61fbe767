package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.UpdateReadConvertBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.UpdateReadConvertLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class UpdateReadConvertPresenter extends NetPresenter<UpdateReadConvertLeader> {

    private final NetModel<UpdateReadConvertBean> mUpdateReadConvertModel;

    public UpdateReadConvertPresenter(UpdateReadConvertLeader lead) {
        super(lead);
        mUpdateReadConvertModel = new NetModel<>(this);
    }

    @Override
    protected void success(UpdateReadConvertLeader lead, BaseDataBean bean, CallFlag flag) {
        // Returns the caller's int flag so it can tell which request the result belongs to.
        mLead().updateReadConvertSusseed(flag.flagInt);
    }

    /**
     * 修改转文章内阅读
     *
     * @param readId 阅读表ID
     * @param changeTo 转文章内阅读：true 转原文阅读：false
     * @param flag 成功回调时原样返回的标记
     */
    public void changeTo(String readId, boolean changeTo, int flag) {
        // Maps true to "1" and false to "0", the values updateReadConvert expects.
        updateReadConvert(readId, changeTo? "1":"0", flag);
    }

    /**
     * 修改转文章内阅读
     *
     * @param readId 阅读表ID
     * @param isConvert 转文章内阅读：1 转原文阅读：0
     * @param flag 成功回调时原样返回的标记
     */
    public void updateReadConvert(String readId, String isConvert, int flag) {
        Call<UpdateReadConvertBean> call = netApi().updateReadConvert(getSessionid(), readId, isConvert);
        // flagInt is stored on the call so success() can hand it back unchanged.
        mUpdateReadConvertModel.flag().flagInt(flag).call(call).execute();
    }


}
