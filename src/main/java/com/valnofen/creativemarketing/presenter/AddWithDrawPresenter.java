/*
 * Submits a withdrawal of the given amount and tells the leader when the server accepts it.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.AddWithDrawBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.AddWithDrawLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class AddWithDrawPresenter extends NetPresenter<AddWithDrawLeader> {
    private final NetModel<AddWithDrawBean> mAddWithDrawModel = new NetModel<>(this);

    public AddWithDrawPresenter(AddWithDrawLeader leader) {
        super(leader);
    }

    @Override
    protected void success(AddWithDrawLeader leader, BaseDataBean dataBean, CallFlag callFlag) {
        mLead().addWithDrawSusseed() ;
    }

    public void addWithDraw(double withdrawMoney) {
        // The amount goes out as a double exactly as passed, and this method checks neither its
        // sign nor its range before sending.
        Call<AddWithDrawBean> call = netApi().addWithDraw(getSessionid(),withdrawMoney);
        mAddWithDrawModel.flag().call(call).execute();
    }
}
