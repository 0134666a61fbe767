/*
 * Builds and shows a small confirm dialog through NiceDialog, which inflates a chosen layout and
 * hands its views to a ViewConvertListener to fill in. Callers get an instance from newDialog and
 * chain the setters, which only store values. They then call one of the three show methods, and
 * each one differs only in the layout it picks and whether the message line is visible. Every show
 * method goes through the private show, whose convertView reads the stored fields when it runs, so
 * the setters hold no order among themselves.
 */
package com.othershe.nicedialog;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.valnofen.creativemarketing.R;

/**
 * The app's own confirm dialog, built on NiceDialog: a title, an optional message, and one or two
 * buttons. btn1 confirms (runs its OnButtonClick), btn2 cancels; every button closes the dialog.
 */
public class XDialog {
    private String mTitle;
    private String mMsg;
    private String mBtn1;
    private String mBtn2;
    /**
     * Stays null unless the two-argument setBtn1 is used; then btn1 only closes the dialog.
     */
    private OnButtonClick mOnBtn1Click;

    public static XDialog newDialog() {
        return new XDialog();
    }

    public XDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public XDialog setMsg(String msg) {
        mMsg = msg;
        return this;
    }

    /**
     * Changes only the label; a callback set earlier by the other overload is kept, not cleared.
     */
    public XDialog setBtn1(String btn1) {
        mBtn1 = btn1;
        return this;
    }

    public XDialog setBtn1(String btn1, OnButtonClick onButtonClick) {
        mBtn1 = btn1;
        mOnBtn1Click = onButtonClick;
        return this;
    }

    public XDialog setBtn2(String btn2) {
        mBtn2 = btn2;
        return this;
    }

    /** title and one button */
    public void show1bNoMsg(FragmentManager manager) {
        // Passes false, so the message view is set to GONE even if setMsg was called.
        show(manager, R.layout.dialog_x_1b, false);
    }

    /** title and two buttons */
    public void show2bNoMsg(FragmentManager manager) {
        show(manager, R.layout.dialog_x_2b, false);
    }

    /** title, message and two buttons */
    public void show2b(FragmentManager manager) {
        // Same layout as show2bNoMsg; only the message visibility differs.
        show(manager, R.layout.dialog_x_2b, true);
    }

    /**
     * showMsg is final because the anonymous listener below reads it after this method has
     * returned.
     */
    private void show(FragmentManager manager, int layoutId, final boolean showMsg) {
        new NiceDialog()
                .setLayoutId(layoutId)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.x_title)).setText(mTitle);
                        TextView msg = holder.getView(R.id.x_msg);
                        msg.setText(mMsg);
                        // GONE rather than INVISIBLE, so the hidden message takes no space in the
                        // layout.
                        msg.setVisibility(showMsg ? View.VISIBLE : View.GONE);

                        TextView btn1 = holder.getView(R.id.x_btn1);
                        // Without a text the layout's default word stays.
                        if (mBtn1 != null) btn1.setText(mBtn1);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Dismiss is requested first, then the callback gets the clicked
                                // view.
                                if (mOnBtn1Click != null) mOnBtn1Click.buttonClick(v);
                            }
                        });
                        TextView btn2 = holder.getView(R.id.x_btn2);
                        // dialog_x_1b has no second button.
                        if (btn2 != null) {
                            if (mBtn2 != null) btn2.setText(mBtn2);
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                })
                .setWidth(280)
                .show(manager);
    }

    public interface OnButtonClick {
        void buttonClick(View v);
    }
}
