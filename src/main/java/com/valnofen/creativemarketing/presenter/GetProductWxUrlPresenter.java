/*
 * Fetches the URL behind getProductWxUrl and gives it to the leader. getProductWxUrl sends only
 * the session id through the model. When the base class reports success, success reads the URL
 * from the model's stored response and calls the leader passed as its argument. There is no
 * onError override, so a failure gets only the base handling.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.GetProductWxUrlBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.GetProductWxUrlLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class GetProductWxUrlPresenter extends NetPresenter<GetProductWxUrlLeader> {

    private final NetModel<GetProductWxUrlBean> mGetProductWxUrlModel = new NetModel<>(this);

    public GetProductWxUrlPresenter(GetProductWxUrlLeader getProductWxUrlLeader) {
        super(getProductWxUrlLeader);
    }

    @Override
    protected void success(GetProductWxUrlLeader getProductWxUrlLeader, BaseDataBean baseDataBean, CallFlag callFlag) {
        // Forwarded unchecked: a null url reaches the leader as null.
        String url = mGetProductWxUrlModel
                .getData()
                .getData()
                .getUrl();

        getProductWxUrlLeader.getProductWxUrlSusseed(url);
    }

    public void getProductWxUrl() {
        Call<GetProductWxUrlBean> call = netApi()
                .getProductWxUrl(getSessionid());

        mGetProductWxUrlModel
                .flag()
                .call(call)
                .execute();
    }
}
