/*
 * Fetches the content pieces of one material and gives them to the leader. getListMaterialContent
 * builds the request from the session id and the material id and runs it through the shared model.
 * When the base class reports success, success reads the parsed body back from that same model and
 * passes its content list on to initArticleContent.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.GetListMaterialContentBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.bean.locationBean.MaterialContent;
import com.valnofen.creativemarketing.presenter.leader.GetListMaterialContentLeader;
import com.sylalio.mvp.other.CallFlag;

import java.util.List;

import retrofit2.Call;

public class GetListMaterialContentPresenter extends NetPresenter<GetListMaterialContentLeader>{

    /**
     * Holds the response of the call it ran; success reads from this field, so it must be the
     * model that executed the request.
     */
    private final NetModel<GetListMaterialContentBean> mGetListMaterialContentModel = new NetModel<>(this);

    public GetListMaterialContentPresenter(GetListMaterialContentLeader getListMaterialContentLeader) {
        super(getListMaterialContentLeader);
    }

    @Override
    protected void success(GetListMaterialContentLeader getListMaterialContentLeader, BaseDataBean baseDataBean, CallFlag callFlag) {
        List<MaterialContent> contentls = mGetListMaterialContentModel
                .getData()
                .getData()
                .getContentls();
        // A missing content list ends the callback here, and the leader gets no call at all.
        if (contentls == null){
            return;
        }
        mLead().initArticleContent(contentls);
    }

    public void getListMaterialContent(String materialId){
        Call<GetListMaterialContentBean> getListMaterialContent = netApi().getListMaterialContent(getSessionid(), materialId);
        mGetListMaterialContentModel
                .flag()
                .call(getListMaterialContent)
                .execute();
    }
}
