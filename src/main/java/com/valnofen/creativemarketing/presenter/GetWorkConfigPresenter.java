/*
 * Fetches the work configuration and passes its work-money amount to the leader. getWorkConfig
 * sends the session id through the model. success reads the config object from the stored
 * response, takes its work money as a double and calls initWorkMoney.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.GetWorkConfigBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.GetWorkConfigLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class  GetWorkConfigPresenter extends NetPresenter<GetWorkConfigLeader> {

    private final NetModel<GetWorkConfigBean> mGetWorkConfigModel = new NetModel<>(this);

    public GetWorkConfigPresenter(GetWorkConfigLeader getWorkConfigLeader) {
        super(getWorkConfigLeader);
    }

    @Override
    protected void success(GetWorkConfigLeader getWorkConfigLeader, BaseDataBean baseDataBean, CallFlag callFlag) {
        GetWorkConfigBean.DataBean.ConfigBean configBean = mGetWorkConfigModel
                .getData()
                .getData()
                .getConfig();
        // The config is used with no null check, so a response without one throws before the
        // leader is called.
        double workMoney = configBean.getWorkMoney();

        getWorkConfigLeader.initWorkMoney(workMoney);
    }

    public void getWorkConfig(){
        Call<GetWorkConfigBean> call = netApi().getWorkConfig(getSessionid());
        mGetWorkConfigModel.flag()
                .call(call)
                .execute();
    }
}
