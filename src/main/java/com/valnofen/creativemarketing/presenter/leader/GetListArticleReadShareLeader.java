package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;

public interface GetListArticleReadShareLeader<D> extends PagingLeader<D> {
    /**
     * numsTotal and timesTotal are both ints; swapped arguments compile without error.
     */
    void updataGetListArticleReadShare(int numsTotal, int timesTotal);
}
