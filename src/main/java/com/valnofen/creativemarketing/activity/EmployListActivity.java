/*
 * Shows a paged, pull-to-refresh list of employees and opens screens to add, edit or get help.
 * Pull gestures on SmartRefreshLayout call onRefresh or onLoadMore, which ask
 * GetEmployListPresenter for a page. The presenter answers through the PagingLeader callbacks,
 * which change the shared mList and tell EmployListAdapter which rows changed. Taps on the
 * adapter's rows and on its last item open the edit and add-user screens. A help tap goes through
 * GetHelpUrlPresenter, and the URL it returns opens in WebViewActivity.
 */
package com.valnofen.creativemarketing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.base.NetActivity;
import com.valnofen.creativemarketing.bean.GetEmployListBean;
import com.valnofen.creativemarketing.presenter.GetEmployListPresenter;
import com.valnofen.creativemarketing.presenter.GetHelpUrlPresenter;
import com.valnofen.creativemarketing.presenter.leader.GetHelpUrlLeader;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;
import com.valnofen.creativemarketing.recAdapter.EmployListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class EmployListActivity extends NetActivity
        implements PagingLeader<GetEmployListBean.DataBean.AppusersBean>,
        OnRefreshLoadMoreListener,
        EmployListAdapter.OnLastItemClick,GetHelpUrlLeader,
        EmployListAdapter.OnItemClick{

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_employ)
    RecyclerView rvEmploy;
    /**
     * The adapter holds this same list instance, so it is changed in place with clear and addAll,
     * never reassigned; otherwise the adapter would keep showing the old list.
     */
    List<GetEmployListBean.DataBean.AppusersBean> mList = new ArrayList<>();
    private GetEmployListPresenter mGetEmployListPresenter;
    private EmployListAdapter mEmployListAdapter;
    public GetHelpUrlPresenter mGetHelpUrlPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employ_list);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        addTitleName("成员列表");
        mGetEmployListPresenter = new GetEmployListPresenter(this);
        mGetEmployListPresenter.refresh();
        mGetHelpUrlPresenter = new GetHelpUrlPresenter(this);

        // The listener is registered before autoRefresh so the refresh that autoRefresh starts
        // reaches onRefresh and the presenter.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.autoRefresh();

        rvEmploy.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets mList itself, so every change to mList followed by a notify call is
        // what the RecyclerView draws.
        mEmployListAdapter = new EmployListAdapter(mList);
        rvEmploy.setAdapter(mEmployListAdapter);
        mEmployListAdapter.setOnLastItemClick(this);
        mEmployListAdapter.setOnItemClick(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mGetEmployListPresenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mGetEmployListPresenter.refresh();
    }

    @Override
    public void emptyPagingList() {
        Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void refreshSuccessPagingList(List<GetEmployListBean.DataBean.AppusersBean> list) {
        smartRefreshLayout.finishRefresh();
        // Clears the no-more-data state that noMorePagingList may have set, so paging works again
        // after a refresh; without it the footer would stay locked.
        smartRefreshLayout.setNoMoreData(false);
        mList.clear();
        mList.addAll(list);
        mEmployListAdapter.notifyDataSetChanged();
    }

    @Override
    public void noMorePagingList() {
        smartRefreshLayout. finishLoadMoreWithNoMoreData();
        Toast.makeText(this, "没有更多了", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMoreSuccessPagingList(List<GetEmployListBean.DataBean.AppusersBean> list) {
        smartRefreshLayout.finishLoadMore();
        // The insert range starts at the old size: with 20 rows and 10 new ones, rows 20 to 29 are
        // announced as inserted.
        int starPosition = mList.size();
        mList.addAll(list);
        mEmployListAdapter.notifyItemRangeInserted(starPosition,list.size());
    }

    @Override
    public void refreshErrorPagingList() {
        // Passing false ends the refresh as failed; mList and the adapter are left untouched.
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void loadMoreErrorPagingList() {
        smartRefreshLayout.finishLoadMore(false);
    }
    @OnClick({R.id.tv_addWorkFlow, R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addWorkFlow:
                startActivity(new Intent(this, AddWorkFlowActivity.class));
                break;
            case R.id.tv_help:
                // Shows a loading indicator before the asynchronous help request; the URL comes
                // back through getHelpUrlSusseed.
                showLoading();
                mGetHelpUrlPresenter.getAddMembersPageHelpUrl();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void LastItemClick(View v) {
        startActivity(new Intent(this, AddCompanyUserActivity.class));
    }

    @Override
    public void ItemClick(View v, int position) {
        // The position indexes mList directly, which matches the adapter's positions because both
        // use the same list.
        GetEmployListBean.DataBean.AppusersBean item =  mList.get(position);
        UpdateEmployActivity.startTothis(this,item.getId(),item.getName(),item.getPhone());
    }

    @Override
    public void getHelpUrlSusseed(String type, String url) {
        WebViewActivity.startToThis(this,url);
    }
}
