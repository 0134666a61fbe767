/*
 * Shows article read statistics as a paged list with pull-to-refresh and load-more, plus three
 * summary counters. Gestures on the SmartRefreshLayout go to the presenter's refresh or loadMore.
 * The presenter reports back through the leader callbacks implemented here, which finish the
 * refresh or load animation and update mList and its adapter. A refresh replaces the list, a
 * load-more appends to it, and updateReadCount fills the counters; tapping a row opens the detail
 * screen for that article.
 */
package com.valnofen.creativemarketing.activity.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.activity.ArticleReadDetailActivity;
import com.valnofen.creativemarketing.base.NetFragment;
import com.valnofen.creativemarketing.bean.GetListArticleReadCountBean;
import com.valnofen.creativemarketing.presenter.GetListArticleReadCountPresenter;
import com.valnofen.creativemarketing.presenter.leader.GetListArticleReadCountLeader;
import com.valnofen.creativemarketing.recAdapter.ArticleReadCountAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DataAnalysisFragment extends NetFragment implements GetListArticleReadCountLeader, OnRefreshLoadMoreListener, ArticleReadCountAdapter.OnItemClick {
    Unbinder unbinder;
    @BindView(R.id.tv_readNum)
    TextView tvReadNum;
    @BindView(R.id.tv_reachNum)
    TextView tvReachNum;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_analysis)
    RecyclerView rvAnalysis;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Backing list for the adapter; it is cleared and refilled in place rather than reassigned, so
     * the instance handed to the adapter in init stays the one it renders.
     */
    List<GetListArticleReadCountBean.DataBean.ArticlelsBean> mList = new ArrayList<>();
    private ArticleReadCountAdapter mArticleReadCountAdapter;
    private GetListArticleReadCountPresenter mGetListArticleReadCountPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_data_analysis, null, false);
        unbinder = ButterKnife.bind(this, inflate);
        addTitleName(inflate, "数据分析");
        // init runs after ButterKnife.bind because it uses the bound views, which are still null
        // before binding.
        init();
        return inflate;
    }

    private void init() {
        mGetListArticleReadCountPresenter = new GetListArticleReadCountPresenter(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The refresh listener is set first so that this automatic refresh reaches onRefresh and
        // thus the presenter's first page request.
        smartRefreshLayout.autoRefresh();
        rvAnalysis.setLayoutManager(new LinearLayoutManager(context));
        mArticleReadCountAdapter = new ArticleReadCountAdapter(mList);
        rvAnalysis.setAdapter(mArticleReadCountAdapter);
        mArticleReadCountAdapter.setOnItemClick(this);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mGetListArticleReadCountPresenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mGetListArticleReadCountPresenter.refresh();
    }

    /**
     * Lets outside code trigger a reload; the null check covers calls after onDestroyView, where
     * unbinding has cleared the bound views.
     */
    public void onRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void emptyPagingList() {
        Toast.makeText(context, "没有数据", Toast.LENGTH_SHORT).show();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void refreshSuccessPagingList(List<GetListArticleReadCountBean.DataBean.ArticlelsBean> list) {
        smartRefreshLayout.finishRefresh();
        // Clears the no-more-data state that finishLoadMoreWithNoMoreData may have set, so
        // load-more works again after a fresh first page.
        smartRefreshLayout.setNoMoreData(false);
        mList.clear();
        mList.addAll(list);
        mArticleReadCountAdapter.notifyDataSetChanged();
    }

    @Override
    public void noMorePagingList() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMoreSuccessPagingList(List<GetListArticleReadCountBean.DataBean.ArticlelsBean> list) {
        smartRefreshLayout.finishLoadMore();
        // New rows start where the old list ended: with 20 items and 10 more arriving, rows 20 to
        // 29 are reported as inserted.
        int starPosition = mList.size();
        mList.addAll(list);
        mArticleReadCountAdapter.notifyItemRangeInserted(starPosition, list.size());
    }

    @Override
    public void refreshErrorPagingList() {
        // Passing false ends the refresh as failed, and the list keeps its previous content.
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void loadMoreErrorPagingList() {
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void ItemClick(View v, int position) {
        // position indexes mList directly, as the adapter renders that same list in order.
        GetListArticleReadCountBean.DataBean.ArticlelsBean item = mList.get(position);
        ArticleReadDetailActivity.startToThis(getActivity(),item.getArticleId(),item.getTitle());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void updateReadCount(int cusCount, int readNum, int count) {
        // The empty-string concatenation turns the ints into text, because TextView.setText(int)
        // would instead look up a string resource with that id.
        tvCount.setText(count + "");
        tvReachNum.setText(cusCount + "人");
        tvReadNum.setText(readNum + "人");
    }
}
