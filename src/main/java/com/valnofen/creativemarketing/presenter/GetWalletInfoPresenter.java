/*
 * Loads the wallet figures and passes them to the leader as three doubles. getWalletInfo sends the
 * session id through the model. success reads the wallet object from that model's response and
 * unpacks getAllMoney, getSurplusMoney and getWithMoney in that order for initWalletInfo.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.GetWalletInfoBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.GetWalletInfoLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class GetWalletInfoPresenter extends NetPresenter<GetWalletInfoLeader> {

    private final NetModel<GetWalletInfoBean> mGetWalletInfoModel = new NetModel<>(this);

    public GetWalletInfoPresenter(GetWalletInfoLeader getWalletInfoLeader) {
        super(getWalletInfoLeader);
    }

    @Override
    protected void success(GetWalletInfoLeader getWalletInfoLeader, BaseDataBean baseDataBean, CallFlag callFlag) {
        GetWalletInfoBean.DataBean.WalletBean wallet = mGetWalletInfoModel
                .getData()
                .getData()
                .getWallet();

        // With no wallet object the callback ends here, and initWalletInfo is not called.
        if (wallet == null){
            return;
        }

        double allMoney = wallet.getAllMoney();
        double surplusMoney = wallet.getSurplusMoney();
        double withMoney = wallet.getWithMoney();

        // The leader receives the amounts positionally as all, surplus and then with money, so its
        // parameter order must match.
        getWalletInfoLeader.initWalletInfo(allMoney, surplusMoney, withMoney);
    }

    public void getWalletInfo() {
        Call<GetWalletInfoBean> call = netApi().getWalletInfo(getSessionid());
        mGetWalletInfoModel
                .flag()
                .call(call)
                .execute();
    }

}
