/*
 * Base fragment that keeps its host as a Context, sets the title text in a given view and hands
 * the loading dialog to the host when that host is a NetActivity. showLoading hops to the UI
 * thread, but onEndmission calls the host directly on the caller's thread. Code errors go to
 * LeaderTool with the host activity, failures are logged, and MvpModel.destroy runs when the view
 * is destroyed.
 */
package com.valnofen.creativemarketing.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.appTool.LeaderTool;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.sylalio.mvp.mvp.MvpModel;
import com.sylalio.mvp.other.CallFlag;

/**
 * 所有Fragment的基类；加载框由宿主NetActivity显示。视图销毁时通知自己的presenter。
 */
public class NetFragment extends Fragment implements NetLeader {
    /**
     * 宿主Activity，onAttach时设置（早于onCreateView）
     */
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void addTitleName(View root, String title) {
        // A null root or a layout without the title view leaves the text unchanged.
        TextView name = root == null ? null : root.findViewById(R.id.title_tv_name);
        if (name != null) name.setText(title);
    }

    /**
     * 可在任意线程调用（网页JavaScript会在非UI线程调用）
     */
    public void showLoading() {
        final FragmentActivity activity = getActivity();
        // With no host, or a host that is not a NetActivity, no dialog appears.
        if (activity instanceof NetActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((NetActivity) activity).showLoading();
                }
            });
        }
    }

    @Override
    public void onEndmission(CallFlag flag) {
        FragmentActivity activity = getActivity();
        if (activity instanceof NetActivity) ((NetActivity) activity).onEndmission(flag);
    }

    @Override
    public void onCodeError(BaseDataBean baseData, CallFlag callFlag) {
        // After detach getActivity is null, so the error is dropped.
        if (getActivity() != null) LeaderTool.errorCode(baseData, getActivity());
    }

    @Override
    public void onRequestError(Throwable t, CallFlag callFlag) {
        Log.e(getClass().getSimpleName(), "onRequestError: 网络请求失败", t);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs in onDestroyView, so for a fragment kept on the back stack its presenters are told
        // when only the view goes.
        MvpModel.destroy(this);
    }
}
