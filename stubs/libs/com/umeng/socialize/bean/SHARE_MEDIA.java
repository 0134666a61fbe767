// Stand-in for Umeng share (com.umeng.socialize): SHARE_MEDIA, written for this app.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
