package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.bean.GetListArticleReadCountBean;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;

public interface GetListArticleReadCountLeader extends PagingLeader<GetListArticleReadCountBean.DataBean.ArticlelsBean> {
    /**
     * readCount comes before articleId; all three are ints, so a swap still compiles.
     */
    void updateReadCount(int readCount, int articleId, int reSize);
}
