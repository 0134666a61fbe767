/*
 * Loads the material type list through the paging base and puts a synthetic entry in front of it.
 * getCall ignores the page index and page size and requests the full type list with only the
 * session id, so every page the base asks for gets the same request. getList then inserts the
 * fixed-label entry at the head of the list.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.bean.GetMaterialTypeBean;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GetMaterialTypePresenter extends PagingPresenter<PagingLeader<GetMaterialTypeBean.DataBean.MaterialTypeBean>, GetMaterialTypeBean, GetMaterialTypeBean.DataBean.MaterialTypeBean> {

    public GetMaterialTypePresenter(PagingLeader pagingLeader) {
        super(pagingLeader);
    }

    @Override
    public Call<GetMaterialTypeBean> getCall(int pageIndex, int pageMax) {
        Call<GetMaterialTypeBean> materialType = netApi().getMaterialType(getSessionid());

        return materialType;
    }

    @Override
    public List<GetMaterialTypeBean.DataBean.MaterialTypeBean> getList(GetMaterialTypeBean getMaterialTypeBean) {
        List<GetMaterialTypeBean.DataBean.MaterialTypeBean> materialType = getMaterialTypeBean
                .getData()
                .getMaterialType();

        // A null list becomes an empty one so the synthetic entry is still returned: a missing
        // list yields one item, while three server types yield four, with the new entry at index
        // 0.
        if (materialType == null){
            materialType = new ArrayList<>();
        }

        GetMaterialTypeBean.DataBean.MaterialTypeBean all = new GetMaterialTypeBean.DataBean.MaterialTypeBean();
        all.setTypeName("全部");

        materialType.add(0, all);

        return materialType;
    }

}
