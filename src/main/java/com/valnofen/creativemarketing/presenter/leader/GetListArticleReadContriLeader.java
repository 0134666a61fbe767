package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;

public interface GetListArticleReadContriLeader<D> extends PagingLeader<D> {//继承第一层里面的leader类，体现对于拉取沙类数据的方法
    /**
     * pageIndex and page_num are both ints; keep their order when calling.
     */
    void updataArticleReadContri(int articleId, int pageIndex , int page_num);//添加方法
}
