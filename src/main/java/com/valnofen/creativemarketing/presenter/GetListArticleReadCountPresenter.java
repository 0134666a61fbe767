/*
 * Pages the list of articles that have been read, with overall totals. getCall sends the page and
 * page size, and getList returns the articlels list. After the base class handles the page,
 * success passes the reader count, read count and article total to the leader.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.appTool.NetApiProvide;
import com.valnofen.creativemarketing.bean.GetListArticleReadCountBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.GetListArticleReadCountLeader;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingPresenter;
import com.sylalio.mvp.other.CallFlag;

import java.util.List;

import retrofit2.Call;

/**
 * 文章列表（已读）
 */
public class GetListArticleReadCountPresenter extends PagingPresenter<GetListArticleReadCountLeader, GetListArticleReadCountBean, GetListArticleReadCountBean.DataBean.ArticlelsBean> {
    public GetListArticleReadCountPresenter(GetListArticleReadCountLeader pagingLeader) {
        super(pagingLeader);
    }

    @Override
    public Call<GetListArticleReadCountBean> getCall(int page, int pageNo) {
        // Page number and page size go to the request unchanged.
        return NetApiProvide.netApi().getListArticleReadCount(getSessionid(), page, pageNo);
    }

    @Override
    protected void success(GetListArticleReadCountLeader leader, BaseDataBean baseData, CallFlag callFlag) {
        super.success(leader, baseData, callFlag);
        GetListArticleReadCountBean.DataBean.CountBean countBean = mNetModel.getData().getData().getCount();
        // Without a count block, only the list is updated.
        if (countBean != null) {
            int cusCount = countBean.getCusCount();//已阅读用户数
            int readNum = countBean.getReadNum();//已阅读次数
            int count = countBean.getCount();//文章总数量
            // The order here is cusCount, readNum, count, unlike the readers presenter, which
            // sends count first.
            leader.updateReadCount(cusCount, readNum, count);
        }
    }

    @Override
    public List<GetListArticleReadCountBean.DataBean.ArticlelsBean> getList(GetListArticleReadCountBean bean) {
        return bean.getData().getArticlels();
    }
}
