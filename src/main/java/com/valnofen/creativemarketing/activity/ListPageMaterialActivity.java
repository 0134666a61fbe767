/*
 * Shows a paged, pull-to-refresh list of materials that can be filtered by type, and a menu on
 * each row to add it to articles, open it, edit it or delete it. The paging presenter drives the
 * list: onRefresh and onLoadMore ask it for data, and it answers through the PagingLeader
 * callbacks, which replace or extend mList and notify the adapter. A row tap opens a bottom menu
 * whose actions call the other three presenters; their success callbacks show a toast, open a web
 * page or remove the row. A side panel holding the type fragment slides in on the title button,
 * and picking a type sets the presenter's type id and refreshes.
 */
package com.valnofen.creativemarketing.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.activity.fragment.MaterialTypeFragment;
import com.valnofen.creativemarketing.base.NetActivity;
import com.valnofen.creativemarketing.bean.GetListPageMaterialBean;
import com.valnofen.creativemarketing.bean.GetMaterialTypeBean;
import com.valnofen.creativemarketing.presenter.DeleteFromMaterialPresenter;
import com.valnofen.creativemarketing.presenter.GetListPageMaterialPresenter;
import com.valnofen.creativemarketing.presenter.GetMaterialUrlPresenter;
import com.valnofen.creativemarketing.presenter.SetArticleFromMaterialPresenter;
import com.valnofen.creativemarketing.presenter.leader.DeleteFromMaterialLeader;
import com.valnofen.creativemarketing.presenter.leader.GetMaterialUrlLeader;
import com.valnofen.creativemarketing.presenter.leader.SetArticleFromMaterialLeader;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;
import com.valnofen.creativemarketing.recAdapter.MaterialAdapter;
import com.valnofen.creativemarketing.util.DensityUtil;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Each implemented interface makes this activity a callback target: for the paging presenter, the
 * refresh layout, the type fragment, the adapter's row clicks and the three item presenters.
 */
public class ListPageMaterialActivity extends NetActivity implements PagingLeader<GetListPageMaterialBean.DataBean.MaterialsBean>,
        OnRefreshLoadMoreListener, MaterialTypeFragment.OnMaterialTypeCallBack, MaterialAdapter.OnItemClick,
        GetMaterialUrlLeader, SetArticleFromMaterialLeader, DeleteFromMaterialLeader {

    @BindView(R.id.title_tv_fun)
    TextView titleTvFun;
    @BindView(R.id.rv_material)
    RecyclerView rvMaterial;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.layout_material_type)
    FrameLayout layoutMaterialType;

    /**
     * Created in init with this activity as its callback target; refresh, loadMore and setTypeId
     * are the only calls made on it here.
     */
    private GetListPageMaterialPresenter mGetListPageMaterialPresenter;
    /**
     * The adapter is built over this list object, so every change to it is followed by a notify
     * call on the adapter.
     */
    List<GetListPageMaterialBean.DataBean.MaterialsBean> mList = new ArrayList<>();
    /**
     * Material ids of the delete requests sent; each request carries its index here as its flag.
     */
    List<String> mDeletedIds = new ArrayList<>();

    private MaterialAdapter mMaterialAdapter;
    MaterialTypeFragment mMaterialTypeFragment;

    /**
     * Presenters for the row menu actions, each created in init with this activity as its callback
     * target.
     */
    public GetMaterialUrlPresenter mGetMaterialUrlPresenter;
    public SetArticleFromMaterialPresenter mSetArticleFromMaterialPresenter;
    public DeleteFromMaterialPresenter mDeleteFromMaterialPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_page_material);
        ButterKnife.bind(this);

        // The layout must be set and the views bound before init, which uses the bound views.
        init();
    }

    private void init() {
        addTitleName("素材库");
        titleTvFun.setText("筛选");

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking the fragment up by tag first means a recreated activity reuses the instance the
        // fragment manager restored instead of adding a second one.
        mMaterialTypeFragment = (MaterialTypeFragment) fragmentManager.findFragmentByTag("MaterialType");
        if (mMaterialTypeFragment == null) {
            mMaterialTypeFragment = new MaterialTypeFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.layout_material_type, mMaterialTypeFragment, "MaterialType");
            // commitAllowingStateLoss lets the add go through even after state was saved, at the
            // risk of the transaction not being restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
        // Set on every init, also when the fragment was found by tag, so a restored fragment calls
        // back into this activity instance.
        mMaterialTypeFragment.setOnMaterialTypeCallBack(this);

        mGetListPageMaterialPresenter = new GetListPageMaterialPresenter(this);
        mGetMaterialUrlPresenter = new GetMaterialUrlPresenter(this);
        mSetArticleFromMaterialPresenter = new SetArticleFromMaterialPresenter(this);
        mDeleteFromMaterialPresenter = new DeleteFromMaterialPresenter(this);
        // The listener must be set before autoRefresh, which triggers onRefresh through it to load
        // the first data.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.autoRefresh();

        rvMaterial.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares mList, so the paging callbacks only need to change mList and notify.
        mMaterialAdapter = new MaterialAdapter(mList);
        rvMaterial.setAdapter(mMaterialAdapter);
        mMaterialAdapter.setOnItemClick(this);
    }

    @Override
    public void ItemClick(View v, int position) {
        // Every option uses this bean, taken when the menu opened, even if the list changes while
        // the dialog is open.
        GetListPageMaterialBean.DataBean.MaterialsBean materialsBean = mList.get(position);

        // Bottom-sheet menu; each action dismisses the dialog first, and the three that send a
        // request also show the loading indicator.
        new NiceDialog().setLayoutId(R.layout.dialog_content_menu2)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.getView(R.id.dialog_item1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                showLoading();
                                // Success comes back through setArticleFromMaterialSusseed, which
                                // only shows a toast.
                                mSetArticleFromMaterialPresenter.setArticleFromMaterial(materialsBean.getId());
                            }
                        });
                        holder.getView(R.id.dialog_item2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                showLoading();
                                // Success comes back through getMaterialUrlSusseed, which opens
                                // the url in WebViewActivity.
                                mGetMaterialUrlPresenter.getMaterialUrl(materialsBean.getId());
                            }
                        });
                        View editItem = holder.getView(R.id.dialog_item3);
                        // Edit and delete are hidden unless verifyManager set isManager to true
                        // before this menu opened; a GONE view receives no clicks even though its
                        // listener is set.
                        if (!isManager) editItem.setVisibility(View.GONE);
                        editItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Opens the editor with the type id, the id and the whole bean; no
                                // reload starts here, but onNewIntent refreshes if an intent is
                                // later delivered to this instance.
                                AddArticleInfoActivity.startToEditMaterial(ListPageMaterialActivity.this, "编辑", materialsBean.getTypeId(), materialsBean.getId(), materialsBean);
                            }
                        });
                        View deleteItem = holder.getView(R.id.dialog_item4);
                        if (!isManager) deleteItem.setVisibility(View.GONE);
                        deleteItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                showLoading();
                                // The request's index in mDeletedIds is passed along so
                                // deleteFromMaterialSusseed can find that material's row.
                                mDeletedIds.add(materialsBean.getId());
                                // With two earlier delete requests, this id lands at index 2 and 2
                                // is sent as the flag.
                                mDeleteFromMaterialPresenter.deleteFromMaterial(materialsBean.getId(), mDeletedIds.size() - 1);
                            }
                        });
                        holder.getView(R.id.dialog_canle).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).setShowBottom(true)
                .setWidth(0)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The result arrives through loadMoreSuccessPagingList, noMorePagingList or
        // loadMoreErrorPagingList, each of which ends the load-more state.
        mGetListPageMaterialPresenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The result arrives through refreshSuccessPagingList, emptyPagingList or
        // refreshErrorPagingList, each of which ends the refresh state.
        mGetListPageMaterialPresenter.refresh();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the list whenever a new intent is delivered to the existing instance.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void emptyPagingList() {
        Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
        // Only ends the refresh; mList and the adapter are left as they were, so rows from an
        // earlier load stay visible.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void refreshSuccessPagingList(List<GetListPageMaterialBean.DataBean.MaterialsBean> list) {
        smartRefreshLayout.finishRefresh();
        // Re-enables load-more, which noMorePagingList may have switched off.
        smartRefreshLayout.setNoMoreData(false);
        // clear and addAll keep the list object the adapter holds; a full notify is needed because
        // any row may have changed.
        mList.clear();
        mList.addAll(list);
        mMaterialAdapter.notifyDataSetChanged();
    }

    @Override
    public void noMorePagingList() {
        // Ends loading and blocks further load-more until a successful refresh clears the flag
        // again.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        Toast.makeText(this, "没有更多了", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadMoreSuccessPagingList(List<GetListPageMaterialBean.DataBean.MaterialsBean> list) {
        smartRefreshLayout.finishLoadMore();
        // New rows go after the old end: with 20 rows and a page of 10, positions 20 to 29 are
        // reported as inserted.
        int starPosition = mList.size();
        mList.addAll(list);
        mMaterialAdapter.notifyItemRangeInserted(starPosition, list.size());
    }

    @Override
    public void refreshErrorPagingList() {
        // false marks the refresh as failed; the current rows are kept.
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void loadMoreErrorPagingList() {
        // false marks the load-more as failed; the current rows are kept.
        smartRefreshLayout.finishLoadMore(false);
    }

    @OnClick(R.id.title_tv_fun)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv_fun:
                // Visibility decides the direction; it turns GONE only when the close animation
                // ends, so a click during closing runs the close again.
                if (layoutMaterialType.getVisibility() == View.GONE) {
                    showMaterialType();
                } else {
                    closeMaterialType();
                }
                break;
        }
    }

    private void showMaterialType() {
        // Made visible before the slide so the movement is seen; it starts 200dp to the right of
        // its place and ends at 0 after 200 ms.
        layoutMaterialType.setVisibility(View.VISIBLE);
        ObjectAnimator
                .ofFloat(layoutMaterialType, "translationX", DensityUtil.dip2px(this, 200), 0)
                .setDuration(200)
                .start();
    }

    /**
     * Also part of the type fragment's callback interface, so the fragment can ask for the panel
     * to close.
     */
    @Override
    public void closeMaterialType() {
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(layoutMaterialType, "translationX", 0, DensityUtil.dip2px(this, 200))
                .setDuration(200);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hiding only at the end keeps the panel on screen while it slides out.
                layoutMaterialType.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void selectMaterialType(GetMaterialTypeBean.DataBean.MaterialTypeBean typeBean) {
        // Slides out and hides the panel, so the next title click opens it again.
        closeMaterialType();
        // The new type id takes effect on the refresh started next, which runs onRefresh and the
        // presenter's refresh.
        mGetListPageMaterialPresenter.setTypeId(typeBean.getId());
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getMaterialUrlSusseed(String url) {
        WebViewActivity.startToThis(this, url);
    }

    @Override
    public void setArticleFromMaterialSusseed() {
        // The list is left unchanged; only a toast is shown.
        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteFromMaterialSusseed(int deleteRequest) {
        // The row is found by the material's id, since the list may have changed after the delete
        // was requested; a list that no longer holds it is reloaded instead.
        int deletePosition = -1;
        for (int i = 0; i < mList.size(); i++) {
            // No break, so if the id appears more than once the last match is removed.
            if (mDeletedIds.get(deleteRequest).equals(mList.get(i).getId())) deletePosition = i;
        }
        if (deletePosition >= 0) {
            mList.remove(deletePosition);
            // notifyItemRemoved keeps the adapter's positions in step with mList.
            mMaterialAdapter.notifyItemRemoved(deletePosition);
        } else {
            // No row holds the id, so the list is reloaded.
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Starts false, so edit and delete stay hidden until verifyManager reports true; read each
     * time a menu opens.
     */
    private boolean isManager = false;

    @Override
    public void verifyManager(boolean isManager) {
        // Menus that are already open keep the visibility they had when they opened.
        this.isManager = isManager;
    }

}
