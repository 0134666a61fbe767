// Stand-in for Umeng share (com.umeng.socialize): ShareAction, hands the page's title, description and
// link to Android's own share sheet (ACTION_SEND text/plain), written for this app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA[] mDisplayList = {SHARE_MEDIA.WEIXIN};
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        if (list.length > 0) mDisplayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void open() {
        // 系统分享面板不告诉选了哪个应用，回调里报列表的第一项
        final SHARE_MEDIA media = mDisplayList[0];
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) mListener.onStart(media);
                StringBuilder text = new StringBuilder();
                if (mWeb.getTitle() != null) text.append(mWeb.getTitle()).append('\n');
                if (mWeb.getDescription() != null) text.append(mWeb.getDescription()).append('\n');
                text.append(mWeb.getUrl());
                Intent send = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, mWeb.getTitle())
                        .putExtra(Intent.EXTRA_TEXT, text.toString());
                try {
                    mActivity.startActivity(Intent.createChooser(send, mWeb.getTitle()));
                } catch (ActivityNotFoundException e) {
                    if (mListener != null) mListener.onError(media, e);
                    return;
                }
                // onResult runs as soon as the chooser starts, whether or not anything is then
                // shared, and onCancel never runs; Umeng instead reports the outcome the chosen
                // platform returns.
                if (mListener != null) mListener.onResult(media);
            }
        });
    }
}
