/*
 * Sends a new employee's name and phone to the server as one request through a single network
 * model, with no flag string attached.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.AddEmployBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.AddEmployLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class AddEmployPresenter extends NetPresenter<AddEmployLeader> {
    private final NetModel<AddEmployBean> mAddEmployModel = new NetModel<>(this);

    public AddEmployPresenter(AddEmployLeader employLeader) {
        super(employLeader);
    }

    @Override
    protected void success(AddEmployLeader employLeader, BaseDataBean dataBean , CallFlag callFlag) {

    }
    /**
     * The session id from the base class goes first, followed by the name and phone exactly as
     * given.
     */
    public void addEmploy(String name ,String phone) {
        Call<AddEmployBean> call =  netApi().addEmploy(getSessionid(),name ,phone);
        mAddEmployModel.flag().call(call).execute();
    }
}
