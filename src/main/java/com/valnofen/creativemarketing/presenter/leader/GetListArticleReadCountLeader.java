package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.bean.GetListArticleReadCountBean;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;

public interface GetListArticleReadCountLeader extends PagingLeader<GetListArticleReadCountBean.DataBean.ArticlelsBean> {
    /**
     * cusCount comes before readNum; all three are ints, so a swap still compiles.
     */
    void updateReadCount(int cusCount, int readNum, int count);
}
