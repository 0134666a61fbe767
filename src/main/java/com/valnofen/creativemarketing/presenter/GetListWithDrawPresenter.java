/*
 * Hooks the withdrawal-record request into the paging base, with String as the row type. getCall
 * sends the page index and page size together with the session id. The raw PagingLeader type means
 * the leader is not tied to any element type.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.bean.GetListWithDrawBean;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingPresenter;

import java.util.List;

import retrofit2.Call;

public class GetListWithDrawPresenter extends PagingPresenter<PagingLeader, GetListWithDrawBean, String> {

    public GetListWithDrawPresenter(PagingLeader getListWithDrawLeader) {
        super(getListWithDrawLeader);
    }

    @Override
    public Call<GetListWithDrawBean> getCall(int pageIndex, int pageMax) {
        return netApi().getListWithDraw(getSessionid(), pageIndex, pageMax);
    }

    @Override
    public List<String> getList(GetListWithDrawBean getListWithDrawBean) {
        return null;
    }
}
