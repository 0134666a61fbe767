/*
 * Loads the forwarding chain behind one read record. getCall sends the session id and the read id,
 * and getList returns the sharels list. After the base class handles the list, success passes two
 * totals to the leader.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.bean.GetListArticleReadShareBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.GetListArticleReadShareLeader;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingPresenter;
import com.sylalio.mvp.other.CallFlag;

import java.util.List;

import retrofit2.Call;

/**
 * 文章阅读明细-转发者列表
 */
public class GetListArticleReadSharePresenter extends PagingPresenter<GetListArticleReadShareLeader, GetListArticleReadShareBean, GetListArticleReadShareBean.DataBean.SharelsBean> {
    public GetListArticleReadSharePresenter(GetListArticleReadShareLeader pagingLeader) {
        super(pagingLeader);
    }

    /**
     * Empty until setReadId is called, so set it before the first request.
     */
    String mReadId = "";//唯一标识

    public void setReadId(String readId) {
        mReadId = readId;
    }

    @Override
    public Call<GetListArticleReadShareBean> getCall(int page, int pageNo) {
        // Page number and page size are not sent: the whole chain comes in one request, and the
        // screen turns load-more off.
        return netApi().getListArticleReadShare(getSessionid(), mReadId);
    }

    @Override
    protected void success(GetListArticleReadShareLeader pagingLeader, BaseDataBean baseData, CallFlag callFlag) {
        super.success(pagingLeader, baseData, callFlag);
        GetListArticleReadShareBean.DataBean.CountBean count = mNetModel.getData().getData().getCount();
        // Without a count block, only the list updates. Otherwise numsTotal and timesTotal go to
        // the leader in that order.
        if (count != null) {
            int numsTotal = count.getNumsTotal();
            int timesTotal = count.getTimesTotal();
            mLead().updataGetListArticleReadShare(numsTotal,timesTotal);
        }
    }

    @Override
    public List<GetListArticleReadShareBean.DataBean.SharelsBean> getList(GetListArticleReadShareBean bean) {
        // Returned as given, with no null-to-empty replacement like the one in the read detail
        // presenter.
        return bean.getData().getSharels();
    }
}
