package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;

//网络获取的数据
public interface GetListArticleReadDetailLeader<ItemData> extends PagingLeader<ItemData> {

    /**
     * Unlike the sibling paging leaders, the totals arrive here as Strings, not
     * ints.
     */
    void updataReadDetail(String readNums, String readTimes, String readMans);
}
