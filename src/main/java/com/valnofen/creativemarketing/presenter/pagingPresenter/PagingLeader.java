/*
 * Callbacks a PagingPresenter makes to report refresh and load-more results, failures, an empty
 * first page, and an empty later page.
 */
package com.valnofen.creativemarketing.presenter.pagingPresenter;

import com.valnofen.creativemarketing.base.NetLeader;

import java.util.List;

public interface PagingLeader<ItemData> extends NetLeader {
    void refreshSuccessPagingList(List<ItemData> list);

    void refreshErrorPagingList();

    void loadMoreSuccessPagingList(List<ItemData> list);

    void loadMoreErrorPagingList();

    void emptyPagingList();

    void noMorePagingList();
}
