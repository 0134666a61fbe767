/*
 * Shows a paged list of articles with pull-to-refresh and load-more. Tapping an article opens a
 * bottom menu to share it to WeChat, delete it after a confirmation, open its link or edit it. The
 * title-bar button opens the material library and the add button opens the new-article screen. The
 * list presenter fills mList through the paging callbacks, and each action presenter reports back
 * to this fragment. Delete requests are logged in mDeletedIds, and each request's index goes out
 * as its flag so the success callback can find the right row.
 */
package com.valnofen.creativemarketing.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.activity.AddArticleInfoActivity;
import com.valnofen.creativemarketing.activity.AddNewArticleInfoActivity;
import com.valnofen.creativemarketing.activity.ListPageMaterialActivity;
import com.valnofen.creativemarketing.activity.WebViewActivity;
import com.valnofen.creativemarketing.base.NetFragment;
import com.valnofen.creativemarketing.bean.GetListPageArticleBean;
import com.valnofen.creativemarketing.presenter.DeleteActiclePresenter;
import com.valnofen.creativemarketing.presenter.GetArticleUrlPresenter;
import com.valnofen.creativemarketing.presenter.GetArticleWXPresenter;
import com.valnofen.creativemarketing.presenter.GetListPageArticlePresenter;
import com.valnofen.creativemarketing.presenter.leader.DeleteActicleLeader;
import com.valnofen.creativemarketing.presenter.leader.GetArticleUrlLeader;
import com.valnofen.creativemarketing.presenter.leader.GetArticleWXLeader;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;
import com.valnofen.creativemarketing.recAdapter.PageArticleAdapter;
import com.valnofen.creativemarketing.util.PermissionUtil;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.othershe.nicedialog.XDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for paging, the refresh layout, row taps, the delete, link and
 * WeChat presenters and the share result, so all of these flows end in methods of this class.
 */
public class ContentFragment extends NetFragment implements PagingLeader<GetListPageArticleBean.DataBean.ArticlelsBean>, OnRefreshLoadMoreListener, PageArticleAdapter.OnItemClick, DeleteActicleLeader, GetArticleUrlLeader,GetArticleWXLeader, UMShareListener {
    @BindView(R.id.title_tv_fun)
    TextView titleTvFun;
    @BindView(R.id.tv_add_content)
    TextView tvAddContent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;

    /**
     * All three presenters and the adapter are created in init, so they are null until the view
     * has been created.
     */
    private PageArticleAdapter mPageArticleAdapter;
    private GetListPageArticlePresenter mGetListPageArticlePresenter;
    public  DeleteActiclePresenter mDeleteActiclePresenter;
    public GetArticleUrlPresenter mGetArticleUrlPresenter;
    public GetArticleWXPresenter mGetArticleWXPresenter;

    /**
     * The adapter is given this same list instance, so each change below is followed by a matching
     * notify call.
     */
    List<GetListPageArticleBean.DataBean.ArticlelsBean> mList = new ArrayList<>();
    /**
     * Article ids of the delete requests sent; each request carries its index here as its flag.
     */
    List<String> mDeletedIds = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content, null, false);
        // Binding comes before init, because init sets up the bound title view, refresh layout and
        // RecyclerView.
        unbinder = ButterKnife.bind(this, view);

        init(view);

        return view;
    }

    private void init(View view) {
        // The three action presenters get this fragment as the target for their results.
        mDeleteActiclePresenter = new DeleteActiclePresenter(this);
        mGetArticleUrlPresenter = new GetArticleUrlPresenter(this);
        mGetArticleWXPresenter = new GetArticleWXPresenter(this);

        addTitleName(view, "内容列表");
        titleTvFun.setText("素材库");

        // One listener handles both gestures: a pull calls the presenter's refresh and a swipe at
        // the bottom calls its loadMore.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mGetListPageArticlePresenter = new GetListPageArticlePresenter(this);
        // Starts the first load through onRefresh.
        smartRefreshLayout.autoRefresh();

        rvContent.setLayoutManager(new LinearLayoutManager(context));
        // Row taps are sent to ItemClick, which opens the article menu.
        mPageArticleAdapter = new PageArticleAdapter(mList);
        mPageArticleAdapter.setOnItemClick(this);
        rvContent.setAdapter(mPageArticleAdapter);
    }

    @OnClick({R.id.title_tv_fun, R.id.tv_add_content})
    public void onViewClicked(View view) {
        // One handler serves both bound views, and the view id picks the screen to open.
        switch (view.getId()) {
            case R.id.title_tv_fun:
                startActivity(new Intent(getActivity(), ListPageMaterialActivity.class));
                break;
            case R.id.tv_add_content:
                startActivity(new Intent(context, AddNewArticleInfoActivity.class));
                break;
        }
    }

    /*************************************RecyclrView的点击事件*******************************************/
    @Override
    public void ItemClick(View v, int position) {
        // The id and type are read when the row is tapped, so the menu actions use this article.
        GetListPageArticleBean.DataBean.ArticlelsBean item = mList.get(position);
        final String articleid = item.getArticle().getId();
        final String articleType = item.getArticle().getArticleType();//1文字，2外链
        // Each menu entry closes the menu and starts one action for the captured article.
        new NiceDialog()
                .setLayoutId(R.layout.dialog_content_menu)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.dialog_item1)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A loading indicator is shown while the WeChat share data
                                        // is fetched. The result arrives in
                                        // shareContentSuccessfully.
                                        showLoading();
                                        mGetArticleWXPresenter.getArticleWX(articleid);
                                        dialog.dismiss();
                                    }
                                });
                        holder.getView(R.id.dialog_item2)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The menu is closed first, so the confirmation dialog
                                        // opens on its own.
                                        dialog.dismiss();
                                        XDialog.newDialog()
                                                .setBtn2("取消")
                                                .setBtn1("删除", new XDialog.OnButtonClick() {
                                                    @Override
                                                    public void buttonClick(View v) {
                                                        // Deletion only happens when the user confirms; "取消"
                                                        // closes the dialog and sends nothing.
                                                        showLoading();
                                                        // The request's index in mDeletedIds comes back as
                                                        // flag in deleteActicleSucceed, which removes the
                                                        // row of that article wherever it now stands.
                                                        mDeletedIds.add(articleid);
                                                        mDeleteActiclePresenter.deleteActicle(articleid,mDeletedIds.size() - 1);
                                                    }
                                                })
                                                .setTitle("确认删除？")
                                                .show2bNoMsg(getFragmentManager());
                                    }
                                });
                        holder.getView(R.id.dialog_item3)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // The link comes back through getArticleUrlSusseed and
                                        // opens in WebViewActivity.
                                        mGetArticleUrlPresenter.getArticleUrl(articleid);
                                    }
                                });
                        holder.getView(R.id.dialog_item4)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // The article bean from the tapped row goes to the editor
                                        // together with its id.
                                        GetListPageArticleBean.DataBean.ArticlelsBean.ArticleBean article = item.getArticle();
                                        // The type picks the content editor or the link editor.
                                        // Any other value, including null, opens neither and shows
                                        // a toast instead.
                                        if ("1".equals(articleType)) {
                                            AddArticleInfoActivity.startToEditContent(getActivity(), articleid,article);
                                        } else if ("2".equals(articleType)) {
                                            AddArticleInfoActivity.startToEditUrl(getActivity(), articleid,article);
                                        }else {
                                            Log.e("ContentFragment", "onClick: 错误！后台未返回类型！！");
                                            Toast.makeText(getActivity(),"未知文章类型，无法修改",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                        holder.getView(R.id.dialog_canle)
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                    }
                })
                .setShowBottom(true)
                .setWidth(0)
                .setHeight(-1)
                .show(getFragmentManager());
    }

    /******************************SmartRefreshLayout刷新的回调**************************************/
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The result comes back through refreshSuccessPagingList, emptyPagingList or
        // refreshErrorPagingList.
        mGetListPageArticlePresenter.refresh();
    }

    /**
     * Public overload that lets other code start a refresh. It is null-checked because the field
     * is null until the view has been bound.
     */
    public void onRefresh() {
        if (smartRefreshLayout != null)
            smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The result comes back through loadMoreSuccessPagingList, noMorePagingList or
        // loadMoreErrorPagingList.
        mGetListPageArticlePresenter.loadMore();
    }


    /***********************************分页回调******************************************/
    @Override
    public void emptyPagingList() {
        // An empty result only shows a toast and ends the refresh, so any rows already shown stay
        // in place.
        Toast.makeText(context, "没有数据", Toast.LENGTH_SHORT).show();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void refreshSuccessPagingList(List<GetListPageArticleBean.DataBean.ArticlelsBean> list) {
        smartRefreshLayout.finishRefresh();
        // Clears an earlier end-of-data state, so load-more works again after a successful
        // refresh.
        smartRefreshLayout.setNoMoreData(false);
        // Clearing and refilling keeps the instance the adapter holds.
        mList.clear();
        mList.addAll(list);
        mPageArticleAdapter.notifyDataSetChanged();
    }

    @Override
    public void noMorePagingList() {
        // Stops further load-more until a successful refresh resets it.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        Toast.makeText(context, "没有更多了", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMoreSuccessPagingList(List<GetListPageArticleBean.DataBean.ArticlelsBean> list) {
        smartRefreshLayout.finishLoadMore();
        // New rows are appended after the current ones. For example, with 20 rows and a page of
        // 10, rows 20 to 29 are added and notifyItemRangeInserted(20, 10) is called.
        int starPosition = mList.size();
        mList.addAll(list);
        mPageArticleAdapter.notifyItemRangeInserted(starPosition, list.size());
    }

    @Override
    public void refreshErrorPagingList() {
        // Passing false ends the refresh as a failure and leaves the rows unchanged.
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void loadMoreErrorPagingList() {
        // Ends the load-more as a failure, and no rows are added.
        smartRefreshLayout.finishLoadMore(false);
    }

    /*******************************************删除文章*****************************************/
    @Override
    public void deleteActicleSucceed(int flag) {
        // The list may have been refreshed since the request went out, so the row is found by its
        // article id. Removing it shifts every later row up by one.
        for (int i = 0; i < mList.size(); i++) {
            // If no row matches, for example because a refresh already dropped the article,
            // nothing is removed.
            if (mDeletedIds.get(flag).equals(mList.get(i).getArticle().getId())) {
                mList.remove(i);
                mPageArticleAdapter.notifyItemRemoved(i);
                // Only the first matching row is removed, and stopping here avoids reading indexes
                // that the removal has just shifted.
                break;
            }
        }
    }


    /*******************************************获取文章链接*****************************************/
    @Override
    public void getArticleUrlSusseed(String url) {
        // Opens the returned address in the in-app web screen.
        WebViewActivity.startToThis(getActivity(),url);
    }


    /*******************************************微信分享*****************************************/

    @Override
    public void shareContentSuccessfully(String share_url, String title, String message, String share_logo) {
        // PermissionUtil.share runs before the share panel is built.
        PermissionUtil.share(getActivity());

        // Builds the shared card from the presenter's values: the link, the title, a thumbnail
        // from share_logo and the message as its description.
        UMWeb web = new UMWeb(share_url);
        web.setTitle(title);
        web.setThumb(new UMImage(getActivity(), share_logo));
        web.setDescription(message);
        // The share panel offers only WeChat and WeChat Moments, and its result is sent to this
        // fragment's UMShareListener methods below.
        new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(this)
                .open();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Only logs; the user sees nothing when sharing starts.
        Log.e("ContentFragment", "onStart: 分享开始："+share_media );
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // A success toast is shown and the platform is logged.
        Toast.makeText(getActivity(), "分享成功！", Toast.LENGTH_SHORT).show();
        Log.e("ContentFragment", "onStart: 分享返回："+share_media );

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // A failure toast is shown and the error message is logged.
        Toast.makeText(getActivity(), "分享失败！", Toast.LENGTH_SHORT).show();
        Log.e("ContentFragment", "onError: 分享错误："+throwable.getMessage() );
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // A cancel is only logged, with no toast.
        Log.e("ContentFragment", "onStart: 分享取消："+share_media );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView releases the bound view fields.
        unbinder.unbind();
    }
}
