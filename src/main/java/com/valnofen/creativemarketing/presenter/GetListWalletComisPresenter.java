/*
 * Feeds wallet commission records to the paging base. getCall builds a request for one page index
 * and page size with the session id. getList returns the commission list from the response's data
 * object, which the base class then delivers to the typed leader.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.bean.GetListWalletComisBean;
import com.valnofen.creativemarketing.presenter.leader.GetListWalletComisLeader;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingPresenter;

import java.util.List;

import retrofit2.Call;

public class GetListWalletComisPresenter extends PagingPresenter<GetListWalletComisLeader, GetListWalletComisBean, GetListWalletComisBean.DataBean.ComislsBean> {

    public GetListWalletComisPresenter(GetListWalletComisLeader getListWalletComisLeader) {
        super(getListWalletComisLeader);
    }

    @Override
    public Call<GetListWalletComisBean> getCall(int pageIndex, int pageMax) {
        return netApi().getListWalletComis(getSessionid(), pageIndex, pageMax);
    }

    /**
     * Returns whatever list the response holds, null included; no empty list is substituted here.
     */
    @Override
    public List<GetListWalletComisBean.DataBean.ComislsBean> getList(GetListWalletComisBean getListWalletComisBean) {
        return getListWalletComisBean.getData().getComisls();
    }
}
