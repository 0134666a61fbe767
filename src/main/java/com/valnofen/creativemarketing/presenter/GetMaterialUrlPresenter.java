/*
 * Asks the server for a material's URL and hands it to the leader. getMaterialUrl sends the
 * session id and the material id through the model. On success, success reads the URL from that
 * model's stored response and passes it on through mLead().
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.GetMaterialUrlBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.GetMaterialUrlLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class GetMaterialUrlPresenter extends NetPresenter<GetMaterialUrlLeader> {

    private final NetModel<GetMaterialUrlBean> mGetMaterialUrlModel = new NetModel<>(this);

    public GetMaterialUrlPresenter(GetMaterialUrlLeader getMaterialUrlLeader) {
        super(getMaterialUrlLeader);
    }

    @Override
    protected void success(GetMaterialUrlLeader getMaterialUrlLeader, BaseDataBean baseDataBean, CallFlag callFlag) {
        // No null check here: a missing url reaches the leader as null, while a missing data
        // object throws before the leader is called.
        String url = mGetMaterialUrlModel
                .getData()
                .getData()
                .getUrl();

        mLead().getMaterialUrlSusseed(url);
    }

    public void getMaterialUrl(String materialid) {
        Call<GetMaterialUrlBean> call = netApi()
                .getMaterialUrl(getSessionid(), materialid);

        mGetMaterialUrlModel
                .flag()
                .call(call)
                .execute();
    }
}
