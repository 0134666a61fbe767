/*
 * Shows the user's customers in a pull-to-refresh list that loads more pages on demand. Pull
 * gestures on SmartRefreshLayout call onRefresh or onLoadMore, which ask
 * GetListCustomerListPresenter for a page. The presenter answers through the
 * GetListCustomerListLeader callbacks, which replace or extend mList and tell CustomerListAdapter
 * what changed. The adapter works on the same list instance, so mList is only ever changed in
 * place.
 */
package com.valnofen.creativemarketing.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.base.NetActivity;
import com.valnofen.creativemarketing.bean.GetListCustomerListBean;
import com.valnofen.creativemarketing.presenter.GetListCustomerListPresenter;
import com.valnofen.creativemarketing.presenter.leader.GetListCustomerListLeader;
import com.valnofen.creativemarketing.recAdapter.CustomerListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GetListCustomerListActivity extends NetActivity
        implements GetListCustomerListLeader<GetListCustomerListBean.DataBean.LsBean>,
        OnRefreshLoadMoreListener{

    @BindView(R.id.rv_CustomerList)
    RecyclerView rvCustomerList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    public GetListCustomerListPresenter mGetListCustomerListPresenter;
    public CustomerListAdapter mCustomerListAdapter;
    /**
     * Backing list shared by reference with the adapter; refresh clears and refills it, and
     * load-more appends to it.
     */
    List<GetListCustomerListBean.DataBean.LsBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_list_customer_list);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        addTitleName("我的客户");
        // The listener is registered before autoRefresh so the first refresh is routed to
        // onRefresh.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.autoRefresh();
        mGetListCustomerListPresenter = new GetListCustomerListPresenter(this);
        mCustomerListAdapter = new CustomerListAdapter(mList);
        rvCustomerList.setAdapter(mCustomerListAdapter);
        rvCustomerList.setLayoutManager(new LinearLayoutManager(this));



    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mGetListCustomerListPresenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mGetListCustomerListPresenter.refresh();
    }

    @Override
    public void emptyPagingList() {
        // Ends the refresh animation but keeps any rows already in mList.
        Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void refreshSuccessPagingList(List<GetListCustomerListBean.DataBean.LsBean> list) {
        smartRefreshLayout.finishRefresh();
        mList.clear();
        mList.addAll(list);
        // A full refresh can change every row, so the whole adapter is invalidated rather than a
        // range.
        mCustomerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshErrorPagingList() {
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void noMorePagingList() {
        // Puts the footer into its no-more-data state without showing a toast.
        smartRefreshLayout. finishLoadMoreWithNoMoreData();
    }

    @Override
    public void loadMoreSuccessPagingList(List<GetListCustomerListBean.DataBean.LsBean> list) {
        smartRefreshLayout.finishLoadMore();
        // The start position is the size before appending: with 15 rows and 10 new ones, positions
        // 15 to 24 are inserted.
        int starPosition = mList.size();
        mList.addAll(list);
        mCustomerListAdapter.notifyItemRangeInserted(starPosition,list.size());
    }

    @Override
    public void loadMoreErrorPagingList() {
        // Passing false ends the load-more as failed and leaves the list unchanged.
        smartRefreshLayout.finishLoadMore(false);
    }
}
