/*
 * Looks up a type by a name string and returns that type's name and id to the leader.
 * getTypeByCode sends the session id and the given name through the model. success reads the type
 * object from the stored response and splits it into two strings for the callback.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.GetTypeByCodeBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.GetTypeByCodeLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class GetTypeByCodePresenter extends NetPresenter<GetTypeByCodeLeader> {

    private final NetModel<GetTypeByCodeBean> mGetTypeByCodeModel = new NetModel<>(this);

    public GetTypeByCodePresenter(GetTypeByCodeLeader getTypeByCodeLeader) {
        super(getTypeByCodeLeader);
    }

    @Override
    protected void success(GetTypeByCodeLeader getTypeByCodeLeader, BaseDataBean baseDataBean, CallFlag callFlag) {
        GetTypeByCodeBean.DataBean.TypeBean type = mGetTypeByCodeModel
                .getData()
                .getData()
                .getType();

        // type is used with no null check, so a response without a type object throws here and the
        // leader gets no callback.
        String typeName = type.getTypeName();
        String id = type.getId();
        getTypeByCodeLeader.getTypeByCodeSusseed(typeName, id);
    }

    public void getTypeByCode(String name) {
        Call<GetTypeByCodeBean> call = netApi()
                .getTypeByCode(getSessionid(), name);

        mGetTypeByCodeModel
                .flag()
                .call(call)
                .execute();
    }
}
