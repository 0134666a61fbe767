/*
 * Supplies the customer-list request and the row extraction that the shared paging base works
 * with. getCall builds the request for a given page number and page size with the stored session
 * id, and getList takes the rows out of a parsed response for the base class to hand on to the
 * leader.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.bean.GetListCustomerListBean;
import com.valnofen.creativemarketing.presenter.leader.GetListCustomerListLeader;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingPresenter;

import java.util.List;

import retrofit2.Call;

public class GetListCustomerListPresenter extends PagingPresenter<GetListCustomerListLeader, GetListCustomerListBean, GetListCustomerListBean.DataBean.LsBean> {


    public GetListCustomerListPresenter(GetListCustomerListLeader getListCustomerListLeader) {
        super(getListCustomerListLeader);
    }

    @Override
    public Call<GetListCustomerListBean> getCall(int pageNum, int pageSize) {
        return netApi().getListCustomerList(getSessionid(), pageNum, pageSize);
    }

    /**
     * Reads data then ls with no null checks, so a response without its data object throws here.
     */
    @Override
    public List<GetListCustomerListBean.DataBean.LsBean> getList(GetListCustomerListBean getListCustomerListBean) {
        return getListCustomerListBean.getData().getLs();
    }
}
