package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;

public interface GetListArticleReadContriLeader<D> extends PagingLeader<D> {//继承第一层里面的leader类，体现对于拉取沙类数据的方法
    /**
     * count, cusCount and readNum are all ints; keep their order when calling.
     */
    void updataArticleReadContri(int count, int cusCount, int readNum);//添加方法
}
