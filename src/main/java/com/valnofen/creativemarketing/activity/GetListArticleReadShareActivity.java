/*
 * Lists the share records for one article read, chosen by a "readId" extra, with totals shown
 * above the list. startToThis puts the id and a title into the Intent, and init hands the id to
 * GetListArticleReadSharePresenter before autoRefresh starts the first request. Results come back
 * through the leader callbacks: list callbacks fill mList, which the adapter shares, and
 * updataGetListArticleReadShare writes the count and time totals. Load-more is turned off, so the
 * pull gesture only refreshes.
 */
package com.valnofen.creativemarketing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.base.NetActivity;
import com.valnofen.creativemarketing.bean.GetListArticleReadShareBean;
import com.valnofen.creativemarketing.presenter.GetListArticleReadSharePresenter;
import com.valnofen.creativemarketing.presenter.leader.GetListArticleReadShareLeader;
import com.valnofen.creativemarketing.recAdapter.GetListArticleReadShareAdapter;
import com.valnofen.creativemarketing.util.SecondTimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GetListArticleReadShareActivity extends NetActivity
        implements GetListArticleReadShareLeader<GetListArticleReadShareBean.DataBean.SharelsBean>,
        OnRefreshLoadMoreListener{
    @BindView(R.id.tv_timesTotal)
    TextView tvTimesTotal;
    @BindView(R.id.tv_numsTotal)
    TextView tvNumsTotal;
    @BindView(R.id.rv_ReadShare)
    RecyclerView rvReadShare;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    public GetListArticleReadSharePresenter mGetListArticleReadSharePresenter;
    List<GetListArticleReadShareBean.DataBean.SharelsBean> mList = new ArrayList<>();
    public GetListArticleReadShareAdapter mGetListArticleReadShareAdapter;

    /**
     * Both extras are read in init; a missing title leaves the title blank, and a missing readId
     * only raises a toast.
     */
    public static void startToThis(Context context, String readId,String title) {
        Intent intent = new Intent(context, GetListArticleReadShareActivity.class);
        intent.putExtra("readId", readId);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_list_article_read_share);
        ButterKnife.bind(this);
        init();
    }

    public String mReadId;

    private void init() {
        mReadId = getIntent().getStringExtra("readId");
        // A null id is only reported with a toast; setup goes on and the presenter is given null.
        if (mReadId == null) Toast.makeText(this, "readId不能为空", Toast.LENGTH_SHORT).show();
        addTitleName(getIntent().getStringExtra("title"));
        mGetListArticleReadSharePresenter = new GetListArticleReadSharePresenter(this);
        // The id has to be set before autoRefresh, because that refresh goes through onRefresh
        // straight to the presenter's request.
        mGetListArticleReadSharePresenter.setReadId(mReadId);

        mGetListArticleReadShareAdapter = new GetListArticleReadShareAdapter(mList);
        rvReadShare.setAdapter(mGetListArticleReadShareAdapter);
        rvReadShare.setLayoutManager(new LinearLayoutManager(this));

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The share chain comes whole in one request, so there is no page to load more.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mGetListArticleReadSharePresenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mGetListArticleReadSharePresenter.refresh();
    }

    @Override
    public void emptyPagingList() {
        Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
        // Ends the refresh animation without clearing mList, so earlier rows stay visible.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void refreshSuccessPagingList(List<GetListArticleReadShareBean.DataBean.SharelsBean> list) {
        smartRefreshLayout.finishRefresh();
        // mList is cleared and refilled in place because the adapter holds this same instance.
        mList.clear();
        mList.addAll(list);
        mGetListArticleReadShareAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshErrorPagingList() {
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void noMorePagingList() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();

    }

    @Override
    public void loadMoreSuccessPagingList(List list) {
        smartRefreshLayout.finishLoadMore();
        // New rows start at the old size: with 5 rows and 3 added, positions 5 to 7 are reported
        // as inserted.
        int positionStart = mList.size();
        mList.addAll(list);
        mGetListArticleReadShareAdapter.
                notifyItemRangeInserted(positionStart,list.size());
    }

    @Override
    public void loadMoreErrorPagingList() {
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void updataGetListArticleReadShare(int nums, int times) {
        tvNumsTotal.setText(nums + "次");
        tvTimesTotal.setText(SecondTimeUtil.secondConvert(times));
    }
}
