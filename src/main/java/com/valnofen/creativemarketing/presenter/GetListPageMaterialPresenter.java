/*
 * Pages through materials, with an optional type filter. setTypeId stores the filter and returns
 * this so it can be chained after construction. getCall reads the field each time it builds a
 * request, so a changed type applies to the next page fetched. getList picks the material rows
 * from the response.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.bean.GetListPageMaterialBean;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingPresenter;

import java.util.List;

import retrofit2.Call;

public class GetListPageMaterialPresenter extends PagingPresenter<PagingLeader<GetListPageMaterialBean.DataBean.MaterialsBean>, GetListPageMaterialBean, GetListPageMaterialBean.DataBean.MaterialsBean> {

    /**
     * Stays null until setTypeId is called, and that null goes into the request unchanged.
     */
    private String typeId;

    public GetListPageMaterialPresenter(PagingLeader pagingLeader) {
        super(pagingLeader);
    }

    @Override
    public Call<GetListPageMaterialBean> getCall(int pageIndex, int pageMax) {
        return netApi().getListPageMaterial(getSessionid(), pageIndex, pageMax, typeId);
    }

    public GetListPageMaterialPresenter setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    @Override
    public List<GetListPageMaterialBean.DataBean.MaterialsBean> getList(GetListPageMaterialBean getListPageMaterialBean) {
        return getListPageMaterialBean.getData().getMaterials();
    }
}
