/*
 * Drives page-by-page loading of a list. refresh and loadMore send a request through one NetModel,
 * tagged with a flag. success and error then dispatch on that flag to the matching PagingLeader
 * callback. mPage counts the pages already shown and decides which page loadMore asks for.
 * Subclasses supply the request for a page and the way to pull the item list out of the response.
 */
package com.valnofen.creativemarketing.presenter.pagingPresenter;

import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.sylalio.mvp.other.CallFlag;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class PagingPresenter<L extends PagingLeader, M extends BaseDataBean, ItemData> extends NetPresenter<L> {
    protected final NetModel<M> mNetModel;
    /**
     * 0 until a refresh returns items, and again after a refresh returns none, so a loadMore then
     * asks for page 1.
     */
    protected int mPage = 0;
    /**
     * Passed as the second argument to getCall on every fetch; setPageNo changes it for later
     * requests only.
     */
    protected int mPageNo = 20;

    public PagingPresenter(L leader) {
        super(leader);
        mNetModel = new NetModel<>(this);
    }

    public void setPageNo(int pageNo) {
        mPageNo = pageNo;
    }

    /**
     * Reads the list from mNetModel's data rather than from dataBean, and treats a null list as
     * empty. Example: a refresh with 20 items sets mPage to 1, so loadMore requests page 2 and a
     * non-empty reply sets mPage to 2. An empty reply then leaves mPage at 2, so the next loadMore
     * asks for page 3 again.
     */
    @Override
    protected void success(L leader, BaseDataBean dataBean, CallFlag callFlag) {
        List<ItemData> list = getList((M) mNetModel.getData());
        if (list == null) list = new ArrayList<>();
        switch (callFlag.flagString) {
            case "refresh":
                // An empty refresh calls emptyPagingList and then still calls
                // refreshSuccessPagingList with the empty list.
                if (list.size() == 0) {
                    mPage = 0;
                    leader.emptyPagingList();
                } else {
                    mPage = 1;
                }
                leader.refreshSuccessPagingList(list);
                break;
            case "loadMore":
                if (list.size() == 0) {
                    leader.noMorePagingList();
                } else {
                    mPage++;
                    leader.loadMoreSuccessPagingList(list);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void error(L leader, CallFlag callFlag) {
        // super.error runs first; flags other than refresh and loadMore get nothing more.
        super.error(leader, callFlag);
        switch (callFlag.flagString) {
            default:
                break;
            case "refresh":
                leader.refreshErrorPagingList();
                break;
            case "loadMore":
                leader.loadMoreErrorPagingList();
                break;
        }
    }

    public void refresh() {
        fetch("refresh", 1, mPageNo);
    }

    public void loadMore() {
        fetch("loadMore", mPage + 1, mPageNo);
    }

    /**
     * The flag set here is what success and error switch on, so only "refresh" or "loadMore" leads
     * to a leader callback.
     */
    public void fetch(String flag, int page, int pageNo) {
        mNetModel
                .flag().flagString(flag)
                .call(getCall(page, pageNo))
                .execute();
    }

    public abstract Call<M> getCall(int page, int pageNo);

    public abstract List<ItemData> getList(M m);
}
