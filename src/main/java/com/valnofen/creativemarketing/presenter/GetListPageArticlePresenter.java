/*
 * Plugs the paged article list into the paging base. getCall asks for one page with the session
 * id, and getList takes the article rows from the response's data object. The constructor takes a
 * raw PagingLeader, which the generic superclass accepts unchecked.
 */
package com.valnofen.creativemarketing.presenter;

import com.valnofen.creativemarketing.bean.GetListPageArticleBean;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingPresenter;

import java.util.List;

import retrofit2.Call;

public class GetListPageArticlePresenter extends PagingPresenter<PagingLeader<GetListPageArticleBean.DataBean.ArticlelsBean>,
        GetListPageArticleBean, GetListPageArticleBean.DataBean.ArticlelsBean> {

    public GetListPageArticlePresenter(PagingLeader pagingLeader) {
        super(pagingLeader);
    }

    /**
     * Both ints go to the request in the order the base class passes them.
     */
    @Override
    public Call<GetListPageArticleBean> getCall(int page, int pageNo) {
        return netApi().getListPageArticle(getSessionid(), page, pageNo);
    }

    @Override
    public List<GetListPageArticleBean.DataBean.ArticlelsBean> getList(GetListPageArticleBean getListPageArticleBean) {
        return getListPageArticleBean.getData().getArticlels();
    }
}
