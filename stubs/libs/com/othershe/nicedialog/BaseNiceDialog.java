// Stand-in for NiceDialog 1.1.x (com.othershe.nicedialog): BaseNiceDialog, a support DialogFragment showing
// a layout (bottom or centred, sized by setWidth/setHeight), written for this app.
package com.othershe.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Only layout, bottom and size options exist here; the library's BaseNiceDialog also offers
 * margin, dim amount, cancel-on-outside and animation settings.
 */
public class BaseNiceDialog extends DialogFragment {
    protected int mLayoutId;
    private boolean mShowBottom;
    private int mWidth, mHeight;

    /** 子类在这里绑定视图；NiceDialog 转给 ViewConvertListener */
    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mLayoutId == 0) return null;
        View view = inflater.inflate(mLayoutId, container, false);
        convertView(new ViewHolder(view), this);
        if (!mShowBottom) return view;
        // 底部菜单：内容贴底，点空白处关闭
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        view.setClickable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        if (mShowBottom) params.gravity = Gravity.BOTTOM;
        params.width = mWidth == 0 ? WindowManager.LayoutParams.MATCH_PARENT : size(mWidth);
        params.height = mHeight == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : size(mHeight);
        window.setAttributes(params);
    }

    /** 负数是 LayoutParams 常量，正数是 dp */
    private int size(int value) {
        return value < 0 ? value : (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        mShowBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setWidth(int width) {
        mWidth = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // The library's show() first removes the dialog when it is already added; this stub adds
        // it again without that check.
        manager.beginTransaction().add(this, String.valueOf(System.currentTimeMillis())).commitAllowingStateLoss();
        return this;
    }
}
