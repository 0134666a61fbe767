/*
 * Base activity that wires the shared title bar, owns a single lazily built progress dialog and
 * gives default handling for network callbacks. Callers open the dialog with showLoading and
 * onEndmission closes it, code errors go to LeaderTool with this activity, and request failures
 * are only logged. onDestroy closes the dialog and calls MvpModel.destroy on this activity before
 * the framework teardown.
 */
package com.valnofen.creativemarketing.base;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.appTool.LeaderTool;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.sylalio.mvp.mvp.MvpModel;
import com.sylalio.mvp.other.CallFlag;

/**
 * 所有界面的基类：公共标题栏、加载框、网络回调的默认处理；销毁时通知自己的presenter。
 */
public class NetActivity extends AppCompatActivity implements NetLeader {
    /**
     * Built on the first showLoading and reused afterwards; later calls only change its message.
     */
    private ProgressDialog mLoading;

    /**
     * 布局加载后让标题栏的返回键关闭本界面（布局没有标题栏时什么都不做）
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View left = findViewById(R.id.title_tv_left);
        if (left != null) {
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void addTitleName(String title) {
        TextView name = findViewById(R.id.title_tv_name);
        if (name != null) name.setText(title);
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    /**
     * 显示加载框，直到onEndmission
     */
    public void showLoading(String msg) {
        // Skipped while the activity is finishing, because a dialog cannot be shown on a window
        // that is going away.
        if (isFinishing()) return;
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            // Taps outside do not close it, but the back key still can, since cancelable is left
            // at its default.
            mLoading.setCanceledOnTouchOutside(false);
        }
        mLoading.setMessage(msg);
        if (!mLoading.isShowing()) mLoading.show();
    }

    @Override
    public void onEndmission(CallFlag flag) {
        // Closes the dialog as soon as any one request ends, even if another request that called
        // showLoading is still running.
        if (mLoading != null && mLoading.isShowing()) mLoading.dismiss();
    }

    @Override
    public void onCodeError(BaseDataBean baseData, CallFlag callFlag) {
        LeaderTool.errorCode(baseData, this);
    }

    @Override
    public void onRequestError(Throwable t, CallFlag callFlag) {
        Log.e(getClass().getSimpleName(), "onRequestError: 网络请求失败", t);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive its window.
        if (mLoading != null) mLoading.dismiss();
        MvpModel.destroy(this);
        super.onDestroy();
    }
}
