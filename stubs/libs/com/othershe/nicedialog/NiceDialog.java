// Stand-in for NiceDialog 1.1.x (com.othershe.nicedialog): NiceDialog, written for this app.
package com.othershe.nicedialog;

import android.os.Bundle;

public class NiceDialog extends BaseNiceDialog {
    private ViewConvertListener mConvertListener;

    public NiceDialog setLayoutId(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        mConvertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 重建后监听器已丢失（匿名类引用旧界面），直接关闭
        if (savedInstanceState != null && mConvertListener == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (mConvertListener != null) mConvertListener.convertView(holder, dialog);
    }
}
