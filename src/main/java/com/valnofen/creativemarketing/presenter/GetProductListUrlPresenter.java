/*
 * Fetches the product-list URL and reports both outcomes to the leader. getProductListUrl sends
 * only the session id through the model. success forwards the URL to the leader that the base
 * class passes in. onError runs the base handling first and then tells the leader the request
 * failed.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.GetProductListUrlBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.GetProductListUrlLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class GetProductListUrlPresenter extends NetPresenter<GetProductListUrlLeader> {

    private final NetModel<GetProductListUrlBean> mGetProductListUrlModel = new NetModel<>(this);

    public GetProductListUrlPresenter(GetProductListUrlLeader getProductListUrlLeader) {
        super(getProductListUrlLeader);
    }

    @Override
    protected void success(GetProductListUrlLeader getProductListUrlLeader, BaseDataBean baseDataBean, CallFlag callFlag) {
        String url = mGetProductListUrlModel
                .getData()
                .getData()
                .getUrl();

        // Uses the leader argument here, while onError reaches the leader through mLead().
        getProductListUrlLeader.getProductListUrlSusseed(url);
    }

    public void getProductListUrl() {
        Call<GetProductListUrlBean> call = netApi()
                .getProductListUrl(getSessionid());

        mGetProductListUrlModel
                .flag()
                .call(call)
                .execute();
    }

    @Override
    public void onError(CallFlag flag) {
        super.onError(flag);
        // Guards the case where mLead() returns null; then only the base error handling runs.
        if (mLead() != null){
            mLead().getProductListUrlError();
        }
    }
}
