/*
 * Removes one article on the server per call, using the session id and the article id, and lets a
 * list screen match the confirmation to a row position.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.DeleteActicleBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.DeleteActicleLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

/**
 * Deletes an article and reports back the int the caller sent with the request.
 */
public class DeleteActiclePresenter extends NetPresenter<DeleteActicleLeader> {
    private final NetModel<DeleteActicleBean> mDeleteActicleModel = new NetModel<>(this);

    public DeleteActiclePresenter(DeleteActicleLeader deleteActicleLeader) {
        super(deleteActicleLeader);
    }

    @Override
    protected void success(DeleteActicleLeader deleteActicleLeader, BaseDataBean dataBean, CallFlag callFlag) {
        mLead().deleteActicleSucceed(callFlag.flagInt);
    }

    public void deleteActicle(String articleId) {
        // Callers with no row position get -1, so the leader receives -1 in that case.
        deleteActicle(articleId,-1);
    }

    public void deleteActicle(String articleId,int index) {
        Call<DeleteActicleBean> call = netApi().deleteActicle(getSessionid(), articleId);
        // The index is not part of the request but is kept on the call's flag. success reads it
        // back from callFlag.flagInt, so deleting row 4 reports 4.
        mDeleteActicleModel.flag().call(call).flagInt(index).execute();
    }
}
