/*
 * Lists material types in a refresh-only panel and reports the user's choice to a host through
 * OnMaterialTypeCallBack, which the host sets with setOnMaterialTypeCallBack. One presenter loads
 * the type list into mMaterialType, and its callbacks update the adapter. Load-more is switched
 * off, so the paging callbacks for further pages do nothing. The add button opens a dialog for a
 * code, which a second presenter resolves. On success the panel is closed, the add-material screen
 * opens for the resolved type, and verifyManager(true) is sent to the host.
 */
package com.valnofen.creativemarketing.activity.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.activity.AddArticleInfoActivity;
import com.valnofen.creativemarketing.base.NetFragment;
import com.valnofen.creativemarketing.bean.GetMaterialTypeBean;
import com.valnofen.creativemarketing.presenter.GetMaterialTypePresenter;
import com.valnofen.creativemarketing.presenter.GetTypeByCodePresenter;
import com.valnofen.creativemarketing.presenter.leader.GetTypeByCodeLeader;
import com.valnofen.creativemarketing.presenter.pagingPresenter.PagingLeader;
import com.valnofen.creativemarketing.recAdapter.MaterialTypeAdapter;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MaterialTypeFragment extends NetFragment implements PagingLeader<GetMaterialTypeBean.DataBean.MaterialTypeBean>,
        OnRefreshListener, MaterialTypeAdapter.OnItemClick, GetTypeByCodeLeader {
    @BindView(R.id.rv_MaterialType)
    RecyclerView rvMaterialType;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;

    private OnMaterialTypeCallBack mTypeCallBack;
    List<GetMaterialTypeBean.DataBean.MaterialTypeBean> mMaterialType = new ArrayList<>();
    private MaterialTypeAdapter mMaterialTypeAdapter;
    private GetMaterialTypePresenter mGetMaterialTypePresenter;
    /**
     * Created in init and used by the add dialog to resolve an entered code; its result arrives in
     * getTypeByCodeSusseed.
     */
    public GetTypeByCodePresenter mGetTypeByCodePresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_material_type, null, false);
        unbinder = ButterKnife.bind(this, inflate);
        init(inflate);
        return inflate;
    }

    private void init(View inflate) {
        mGetMaterialTypePresenter = new GetMaterialTypePresenter(this);
        mGetTypeByCodePresenter = new GetTypeByCodePresenter(this);
        // Loads the first page directly instead of through autoRefresh, so this initial load goes
        // straight to the presenter without the refresh layout calling onRefresh.
        mGetMaterialTypePresenter.refresh();
        smartRefreshLayout.setOnRefreshListener(this);
        // With load-more disabled the layout only ever calls onRefresh, which is why
        // noMorePagingList, loadMoreSuccessPagingList and loadMoreErrorPagingList are left empty.
        smartRefreshLayout.setEnableLoadMore(false);
        mMaterialTypeAdapter = new MaterialTypeAdapter(mMaterialType);
        mMaterialTypeAdapter.setOnItemClick(this);
        rvMaterialType.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMaterialType.setAdapter(mMaterialTypeAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mGetMaterialTypePresenter.refresh();
    }

    @Override
    public void emptyPagingList() {
        Toast.makeText(getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void refreshSuccessPagingList(List<GetMaterialTypeBean.DataBean.MaterialTypeBean> list) {
        smartRefreshLayout.finishRefresh();
        mMaterialType.clear();
        mMaterialType.addAll(list);
        // The checked row is reset to -1 because after a reload the old position may point at a
        // different type or past the end of the list.
        mMaterialTypeAdapter.setCheckPosition(-1);
        mMaterialTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void noMorePagingList() {

    }

    @Override
    public void loadMoreSuccessPagingList(List<GetMaterialTypeBean.DataBean.MaterialTypeBean> list) {

    }

    @Override
    public void refreshErrorPagingList() {
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void loadMoreErrorPagingList() {

    }

    @Override
    public void getTypeByCodeSusseed(String typeName, String typeId) {
        // Unlike the click handlers, this path has no null check on mTypeCallBack, so the host
        // must have set it before a lookup succeeds.
        mTypeCallBack.closeMaterialType();
        // The activity title is built around the resolved type name, and typeId is passed along
        // with it.
        AddArticleInfoActivity.startToMaterial(getActivity(),"添加"+typeName+"素材", typeId);
        mTypeCallBack.verifyManager(true);
    }

    public void setOnMaterialTypeCallBack(OnMaterialTypeCallBack typeCallBack) {
        mTypeCallBack = typeCallBack;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both ids are bound by ButterKnife to this one handler, which branches on the clicked view's
     * id.
     */
    @OnClick({R.id.tv_close, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // Close is ignored when no host callback has been set.
                if (mTypeCallBack!=null){
                    mTypeCallBack.closeMaterialType();
                }
                break;
            case R.id.tv_add:
                new NiceDialog().setLayoutId(R.layout.dialog_type_by_code)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                                final EditText et = holder.getView(R.id.et_code);
                                TextView enter = holder.getView(R.id.tv_enter);
                                TextView cancel = holder.getView(R.id.cancel);
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                enter.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Input is trimmed first, so a code made only of spaces
                                        // counts as empty and shows a prompt instead of starting a
                                        // request.
                                        String code = et.getText().toString().trim();
                                        if (TextUtils.isEmpty(code)) {
                                            Toast.makeText(context, "请输入素材库识别码", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // The dialog is dismissed before the loading indicator
                                            // is shown and the lookup starts.
                                            dialog.dismiss();
                                            showLoading();
                                            mGetTypeByCodePresenter.getTypeByCode(code);
                                        }
                                    }
                                });
                            }
                        })
                        .setHeight(WindowManager.LayoutParams.MATCH_PARENT)
                        .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                        .show(getFragmentManager());
                break;
        }
    }

    @Override
    public void ItemClick(View v, int position) {
        if (mTypeCallBack!=null){
            // Hands the host the bean at the tapped position in mMaterialType, the list the
            // adapter renders.
            mTypeCallBack.selectMaterialType(mMaterialType.get(position));
        }
    }

    /**
     * Host-side hooks: a type picked from the list, a request to close this panel, and the
     * verifyManager flag sent after a successful code lookup.
     */
    public interface OnMaterialTypeCallBack {
        void selectMaterialType(GetMaterialTypeBean.DataBean.MaterialTypeBean select);

        void closeMaterialType();

        void verifyManager(boolean verifyManager);
    }
}
