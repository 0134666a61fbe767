/*
 * Shows a paged list of wallet commission entries with pull-to-refresh and load-more. The activity
 * owns mList, which the adapter draws. The presenter fetches pages and answers through the leader
 * callbacks: a refresh result replaces the list, and a load-more result is appended to it. Each
 * callback also closes the matching refresh or load-more animation, and on error it marks the
 * animation as failed.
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
import com.valnofen.creativemarketing.bean.GetListWalletComisBean;
import com.valnofen.creativemarketing.presenter.GetListWalletComisPresenter;
import com.valnofen.creativemarketing.presenter.leader.GetListWalletComisLeader;
import com.valnofen.creativemarketing.recAdapter.WalletComisAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class WalletComisActivity extends NetActivity implements GetListWalletComisLeader<GetListWalletComisBean.DataBean.ComislsBean>, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_WalletComis)
    RecyclerView rvWalletComis;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    public GetListWalletComisPresenter mGetListWalletComisPresenter;
    public WalletComisAdapter mWalletComisAdapter;
    /**
     * Handed to the adapter in init. It is only cleared and filled in place and never reassigned.
     */
    List<GetListWalletComisBean.DataBean.ComislsBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet_comis);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        addTitleName("分红纪录");
        mGetListWalletComisPresenter = new GetListWalletComisPresenter(this);

        mWalletComisAdapter = new WalletComisAdapter(mList);
        rvWalletComis.setAdapter(mWalletComisAdapter);
        rvWalletComis.setLayoutManager(new LinearLayoutManager(this));

        // autoRefresh starts the refresh animation and fires onRefresh, so the first page is
        // requested the same way as a manual pull.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mGetListWalletComisPresenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mGetListWalletComisPresenter.refresh();
    }

    /**
     * Only shows a toast; the refresh animation is not closed here.
     */
    @Override
    public void emptyPagingList() {
        Toast.makeText(this,"没有数据",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void refreshSuccessPagingList(List<GetListWalletComisBean.DataBean.ComislsBean> list) {
        smartRefreshLayout.finishRefresh();

        // A refresh replaces every row, so the whole list is redrawn with notifyDataSetChanged.
        mList.clear();
        mList.addAll(list);
        mWalletComisAdapter.notifyDataSetChanged();
    }

    @Override
    public void noMorePagingList() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void loadMoreSuccessPagingList(List<GetListWalletComisBean.DataBean.ComislsBean> list) {
        smartRefreshLayout.finishLoadMore();

        // The old size is the position of the first new row. With 20 rows and 10 new ones,
        // positions 20 to 29 are reported as inserted, so existing rows are not rebound.
        int starIndex = mList.size();
        mList.addAll(list);
        mWalletComisAdapter.notifyItemRangeInserted(starIndex,list.size());
    }

    @Override
    public void refreshErrorPagingList() {
        // Passing false ends the animation as failed and leaves the current rows as they were.
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void loadMoreErrorPagingList() {
        smartRefreshLayout.finishLoadMore(false);
    }
}
