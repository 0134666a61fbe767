/*
 * Shows, for one article, a refreshable list of reader entries and three totals. The caller must
 * set the article id with setArticleid before the view is created, because init passes it to the
 * presenter only once; later calls do not reach the presenter. Only refresh is wired, and
 * load-more is disabled. The list callbacks replace the rows, and updataArticleReadContri fills
 * the three count views.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.base.NetFragment;
import com.valnofen.creativemarketing.bean.GetListArticleReadContriBean;
import com.valnofen.creativemarketing.presenter.GetListArticleReadContriPresenter;
import com.valnofen.creativemarketing.presenter.leader.GetListArticleReadContriLeader;
import com.valnofen.creativemarketing.recAdapter.ArticleReadContriAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ArticleReadContriFragment extends NetFragment implements GetListArticleReadContriLeader<GetListArticleReadContriBean.DataBean.VlsBean>, OnRefreshListener {
    @BindView(R.id.rv_ReadContri)
    RecyclerView rvReadContri;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    @BindView(R.id.tv_readNum)
    TextView tvReadNum;
    @BindView(R.id.tv_cusCount)
    TextView tvCusCount;
    @BindView(R.id.tv_count)
    TextView tvCount;

    public GetListArticleReadContriPresenter mGetListArticleReadContriPresenter;
    public ArticleReadContriAdapter mArticleReadContriAdapter;
    /**
     * Empty until setArticleid runs; an empty id goes to the presenter as is.
     */
    String mArticleid = "";

    List<GetListArticleReadContriBean.DataBean.VlsBean> mList = new ArrayList<>();

    public void setArticleid(String articleid) {
        mArticleid = articleid;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes from XML are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.fragment_article_read_contri, null, false);

        unbinder = ButterKnife.bind(this, view);
        init();

        return view;
    }

    private void init() {
        mGetListArticleReadContriPresenter = new GetListArticleReadContriPresenter(this);
        // The id is copied when the view is created, so setArticleid has to be called first.
        mGetListArticleReadContriPresenter.setArticleid(mArticleid);

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadMore(false);
        // With load-more off, only the refresh callbacks carry data.
        smartRefreshLayout.autoRefresh();

        mArticleReadContriAdapter = new ArticleReadContriAdapter(mList);
        rvReadContri.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvReadContri.setAdapter(mArticleReadContriAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mGetListArticleReadContriPresenter.refresh();
    }

    @Override
    public void emptyPagingList() {
        // An empty result only closes the refresh; rows from an earlier load stay as they were.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void refreshSuccessPagingList(List<GetListArticleReadContriBean.DataBean.VlsBean> list) {
        smartRefreshLayout.finishRefresh();

        // A refresh replaces every row, so a full notifyDataSetChanged follows.
        mList.clear();
        mList.addAll(list);

        mArticleReadContriAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshErrorPagingList() {
        smartRefreshLayout.finishRefresh(false);
    }

    /**
     * Left empty because load-more is switched off in init, so no load-more is started from this
     * screen.
     */
    @Override
    public void noMorePagingList() {

    }

    @Override
    public void loadMoreSuccessPagingList(List<GetListArticleReadContriBean.DataBean.VlsBean> list) {

    }

    @Override
    public void loadMoreErrorPagingList() {

    }

    @Override
    public void updataArticleReadContri(int count, int cusCount, int readNum) {
        // readNum and cusCount get the 人 suffix and count is shown bare; for example 12, 3 and 40
        // show as "12人", "3人" and "40".
        tvReadNum.setText(readNum + "人");
        tvCusCount.setText(cusCount + "人");
        tvCount.setText(count + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding drops the view references once the view is gone, since the fragment can
        // outlive its view.
        unbinder.unbind();
    }

}
