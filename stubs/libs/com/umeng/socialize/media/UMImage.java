// Stand-in for Umeng share (com.umeng.socialize): UMImage, the page thumbnail (a URL or a drawable id),
// written for this app. The share-sheet stand-in only keeps it.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private String mUrl;
    private int mResId;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public UMImage(Context context, int resId) {
        mResId = resId;
    }
}
