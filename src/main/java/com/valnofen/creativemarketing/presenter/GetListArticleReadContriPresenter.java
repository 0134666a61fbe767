/*
 * Pages the readers of one article. getCall sends the session id and the article id set
 * beforehand, and getList takes the vls list from each response. After the base class has handled
 * the page, success adds the article's three totals for the leader.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.bean.GetListArticleReadContriBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.GetListArticleReadContriLeader;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingPresenter;
import com.sylalio.mvp.other.CallFlag;

import java.util.List;

import retrofit2.Call;

/**
 * 文章阅读明细-阅读人员列表-推荐
 */
public class GetListArticleReadContriPresenter extends PagingPresenter<GetListArticleReadContriLeader, GetListArticleReadContriBean, GetListArticleReadContriBean.DataBean.VlsBean> {
    public GetListArticleReadContriPresenter(GetListArticleReadContriLeader pagingLeader) {
        super(pagingLeader);
    }

    /**
     * Empty until setArticleid is called, so set it before the first page is requested.
     */
    String mArticleid = "";//文章id

    public void setArticleid(String articleid) {
        mArticleid = articleid;
    }

    @Override
    public Call<GetListArticleReadContriBean> getCall(int page, int pageNo) {
        // Page number and page size are not sent, so every page requests the same data.
        return netApi().getListArticleReadContri(getSessionid(), mArticleid);
    }

    @Override
    protected void success(GetListArticleReadContriLeader getListArticleReadContriLeader, BaseDataBean baseData, CallFlag callFlag) {
        // Runs first, so the base class handles the list before the totals are sent.
        super.success(getListArticleReadContriLeader, baseData, callFlag);
        GetListArticleReadContriBean.DataBean.CountBean countBean = mNetModel.getData().getData().getCount();
        // A response without a count block updates only the list.
        if (countBean != null) {
            int count = countBean.getCount();//统计总数量
            int cusCount = countBean.getCusCount();//用户数量
            int readNum = countBean.getReadNum();//读者数量
            // The totals go out in the order count, cusCount, readNum.
            getListArticleReadContriLeader.updataArticleReadContri(count, cusCount, readNum);
        }
    }

    @Override
    public List<GetListArticleReadContriBean.DataBean.VlsBean> getList(GetListArticleReadContriBean bean) {
        return bean.getData().getVls();
    }
}
