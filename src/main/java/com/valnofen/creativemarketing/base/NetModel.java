package com.valnofen.creativemarketing.base;

import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.sylalio.mvp.other.CallFlag;
import com.sylalio.mvp.other.RetrofitModel;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 把每个返回按code分发给presenter：成功 -> onSuccess；其它code -> onCodeError, onError；
 * 请求失败 -> onRequestError, onError；最后总是onEndmission。
 * Cancelled calls and answers after the presenter was destroyed are dropped.
 */
public class NetModel<D extends BaseDataBean> extends RetrofitModel<D, BaseDataBean, NetPresenter<?>> {

    public NetModel(NetPresenter<?> presenter) {
        super(presenter);
    }

    @Override
    public void onResponse(Call<D> call, Response<D> response) {
        super.onResponse(call, response);
        D body = response.body();
        if (body == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // The flag leaves the map here: it holds its call, so the weak key would never clear.
        CallFlag flag = mCallFlags.remove(call);
        NetPresenter<?> presenter = mLead();
        if (presenter == null || call.isCanceled()) return;
        if (body.isSuccess()) {
            presenter.onSuccess(body, flag);
        } else {
            presenter.onCodeError(body, flag);
            presenter.onError(flag);
        }
        presenter.onEndmission(flag);
    }

    @Override
    public void onFailure(Call<D> call, Throwable t) {
        super.onFailure(call, t);
        CallFlag flag = mCallFlags.remove(call);
        NetPresenter<?> presenter = mLead();
        if (presenter == null || call.isCanceled()) return;
        presenter.onRequestError(t, flag);
        presenter.onError(flag);
        presenter.onEndmission(flag);
    }
}
