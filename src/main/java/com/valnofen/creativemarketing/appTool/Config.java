/*
 * Holds network timeouts, the API base URL, the WeChat share app id and a retry counter, and works
 * out the user's authorization state from values stored in UserSp.
 */
package com.valnofen.creativemarketing.appTool;

import java.util.Date;

public class Config {
    //网络基础参数
    public static int connectTimeout = 30;
    /**
     * Evaluates to 18000, the same as writeTimeout.
     */
    public static int readTimeout = 3 * 60 * 100;
    public static int writeTimeout = 3 * 60 * 100;

    /**
     * Incremented by LeaderTool on each code 10003; once it is above 3, the user is sent to the
     * login screen instead.
     */
    public static int reLoginNum = 0;

    //baseUrl
    public static String baseUrl = "http://203.0.113.10:6080/orm/api/";

    //微信用于分享的key
    public static String wxappid = "YOUR_WX_APP_ID";

    //当前用户是否可用
    public static boolean getUserIsUsable() {
        // The user counts as usable only when the state is "1", meaning the authorization has not
        // yet expired.
        return "1".equals(getUserState());
    }

    //当前用户状态:-1、状态为-1；0、无授权时间；1、授权未过期；-2、授权已过期
    public static String getUserState() {
        String state;
        if ("-1".equals(UserSp.getInstance().getState())) {
            state = "-1";
        } else {
            long authDateTime = UserSp.getInstance().getAuthDateTime();
            Date currentData = new Date(System.currentTimeMillis());
            long time = currentData.getTime();
            // Compares the stored authorization time with the current time in milliseconds: 0
            // gives "0", a later time gives "1", and an equal or earlier time gives "-2".
            if (authDateTime == 0) {
                state = "0";
            } else if (authDateTime > time) {
                state = "1";
            } else {
                state = "-2";
            }
        }
        return state;
    }
}
