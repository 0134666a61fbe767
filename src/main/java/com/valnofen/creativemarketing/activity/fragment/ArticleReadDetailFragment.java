/*
 * Shows the per-reader read records of one article, with totals for read count, read time and
 * readers, and lets the user refresh the list, open a reader's share records or switch a reader's
 * conversion flag. The setters store the article id, title and nickname, and init hands the id and
 * nickname to the list presenter, so they must be set before the view is created. The presenter
 * reports back through the paging callbacks and updataReadDetail. Each conversion request is
 * logged in mConverts, and its index goes out as the flag that the success callback uses to find
 * the reader's row.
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
import com.valnofen.creativemarketing.activity.GetListArticleReadShareActivity;
import com.valnofen.creativemarketing.base.NetFragment;
import com.valnofen.creativemarketing.bean.GetListArticleReadDetailBean;
import com.valnofen.creativemarketing.presenter.GetListArticleReadDetailPresenter;
import com.valnofen.creativemarketing.presenter.UpdateReadConvertPresenter;
import com.valnofen.creativemarketing.presenter.leader.GetListArticleReadDetailLeader;
import com.valnofen.creativemarketing.presenter.leader.UpdateReadConvertLeader;
import com.valnofen.creativemarketing.recAdapter.ArticleReadDetailAdapter;
import com.valnofen.creativemarketing.util.SecondTimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for the list presenter, the conversion presenter and both adapter
 * click listeners, so all results land in this one object.
 */
public class ArticleReadDetailFragment extends NetFragment implements OnRefreshListener, GetListArticleReadDetailLeader<GetListArticleReadDetailBean.DataBean.ReadlsBean>, ArticleReadDetailAdapter.OnItemClick, ArticleReadDetailAdapter.OnItemChildClick, UpdateReadConvertLeader {
    @BindView(R.id.rv_ReadDetail)
    RecyclerView rvReadDetail;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_readNums)
    TextView tvReadNums;
    @BindView(R.id.tv_readTimes)
    TextView tvReadTimes;
    @BindView(R.id.tv_readMans)
    TextView tvReadMans;
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Empty until the setters run, so the presenter gets a non-null id and nickname even if a
     * setter was never called.
     */
    String mArticleid = "";
    String mNickname = "";
    String mTitle = "";

    /**
     * Null until init runs, and setNickname relies on that to tell whether the view exists yet.
     */
    public GetListArticleReadDetailPresenter mGetListArticleReadDetailPresenter;
    public UpdateReadConvertPresenter mUpdateReadConvertPresenter;

    /**
     * The adapter is given this same list instance, so every change made here must be followed by
     * an adapter notify call.
     */
    List<GetListArticleReadDetailBean.DataBean.ReadlsBean> mList = new ArrayList<>();
    /**
     * Each convert request sent, as {read id, value asked for}; its index here goes out as its flag.
     */
    List<String[]> mConverts = new ArrayList<>();
    public ArticleReadDetailAdapter mArticleReadDetailAdapter;

    /**
     * Only stores the id; unlike setNickname it does not forward it, so a call made after init
     * does not reach the presenter.
     */
    public void setArticleid(String articleid) {
        this.mArticleid = articleid;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Before init this only stores the value for init to pass on. After init it also updates the
     * presenter and starts a new refresh, so the list is filtered by the new nickname.
     */
    public void setNickname(String nickname) {
        this.mNickname = nickname;
        if (mGetListArticleReadDetailPresenter!=null){
            mGetListArticleReadDetailPresenter.setNickname(mNickname);
            smartRefreshLayout.autoRefresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_article_read_detail, null, false);

        // Binding has to come before init, because init uses the bound refresh layout and
        // RecyclerView.
        unbinder = ButterKnife.bind(this, v);
        init();
        return v;
    }

    private void init() {
        mGetListArticleReadDetailPresenter = new GetListArticleReadDetailPresenter(this);
        // The presenter is given the id and nickname before the first refresh on the autoRefresh
        // line below.
        mGetListArticleReadDetailPresenter.setArticleid(mArticleid);
        mGetListArticleReadDetailPresenter.setNickname(mNickname);

        mUpdateReadConvertPresenter = new UpdateReadConvertPresenter(this);

        smartRefreshLayout.setOnRefreshListener(this);
        // Load-more is turned off, which is why the load-more callbacks further down do nothing.
        smartRefreshLayout.setEnableLoadMore(false);

        // Starts the first load through onRefresh, which asks the presenter to refresh.
        smartRefreshLayout.autoRefresh();

        mArticleReadDetailAdapter = new ArticleReadDetailAdapter(mList);
        mArticleReadDetailAdapter.setOnItemClick(this);
        mArticleReadDetailAdapter.setOnItemChildClick(this);
        rvReadDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvReadDetail.setAdapter(mArticleReadDetailAdapter);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /***************************** PagingLeader回调方法

    ***************************************/
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The result comes back through refreshSuccessPagingList, emptyPagingList or
        // refreshErrorPagingList.
        mGetListArticleReadDetailPresenter.refresh();
    }

    @Override
    public void emptyPagingList() {
        // An empty result only shows a toast and ends the refresh, so any rows already shown stay
        // in place.
        Toast.makeText(context, "没有数据", Toast.LENGTH_SHORT).show();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void refreshSuccessPagingList(List<GetListArticleReadDetailBean.DataBean.ReadlsBean> list) {
        smartRefreshLayout.finishRefresh();
        // Clearing and refilling keeps the instance the adapter holds, instead of swapping in a
        // new list.
        mList.clear();
        mList.addAll(list);
        mArticleReadDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void noMorePagingList() {

    }

    @Override
    public void loadMoreSuccessPagingList(List<GetListArticleReadDetailBean.DataBean.ReadlsBean> list) {

    }

    @Override
    public void refreshErrorPagingList() {
        // Passing false ends the refresh as a failure and leaves the current rows unchanged.
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void loadMoreErrorPagingList() {

    }

    @Override
    public void updataReadDetail(String readNums,String readTimes,String readMans) {
        tvReadNums.setText(readNums);
        // The time value is passed through SecondTimeUtil.secondConvert before display, while the
        // two counts are shown as they arrive.
        tvReadTimes.setText(SecondTimeUtil.secondConvert(readTimes));
        tvReadMans.setText(readMans);
    }

    /*************************************RecyclrView的点击事件*******************************************/
    @Override
    public void ItemClick(View v, int position) {
        // Opens the share records of the tapped reader, using that row's id and nickname.
        GetListArticleReadShareActivity.startToThis(getActivity(), mList.get(position).getId(),mList.get(position).getNickName());
    }

    /*************************************更新获客状态*******************************************/
    @Override
    public void updateReadConvert(int position,boolean changeTo) {
        // Each request is logged before it is sent. For example, the first request gets index 0
        // and the second gets index 1, so flag 1 returns the second pair.
        showLoading();
        String readId = mList.get(position).getId();
        // true is stored as "1" and false as "0", and setIsConvert writes that same string to the
        // row on success.
        mConverts.add(new String[]{readId, changeTo ? "1" : "0"});
        mUpdateReadConvertPresenter.changeTo(readId,changeTo,mConverts.size() - 1);
    }

    @Override
    public void updateReadConvertSusseed(int flag) {
        // flag is the request's index in mConverts. The reader's row is found by its read id, since
        // a refresh may have moved it, and gets the value that was asked for.
        String[] convert = mConverts.get(flag);
        // The loop does not break, so every row with this read id gets the new value.
        for (int i = 0; i < mList.size(); i++) {
            if (convert[0].equals(mList.get(i).getId())) {
                mList.get(i).setIsConvert(convert[1]);
                mArticleReadDetailAdapter.notifyItemChanged(i);
            }
        }
    }
}
