/*
 * Keeps the logged-in user's details as key-value pairs through BaseSharePreference under the name
 * "user", with a getter and setter pair per key and a shared instance from getInstance. Getters
 * pass a fallback to getValue: an empty string for text, -1 for the work number and 0L for the
 * time.
 */
package com.valnofen.creativemarketing.appTool;

import android.content.Context;

import com.valnofen.creativemarketing.base.App;
import com.valnofen.creativemarketing.base.BaseSharePreference;

public class UserSp extends BaseSharePreference {
    public UserSp(Context context) {
        super(context, "user");
    }

    public void clearAll() {
    }

    // 登录界面传进来session
    private final String SESSIONID = "sessionid";
    // 用户身份
    private final String USER_TYPE = "userType";
    // 用户手机号码
    private final String phone = "phone";
    // rand密码
    private final String randPwd = "randPwd";
    // 最近的授权时间
    private final String authDateTime = "authDateTime";
    // 最后一次返回的状态
    private final String state = "state";
    //员工号
    private final String workSnum = "workSnum";
    /**
     * 用户数据管理类
     */
    private static UserSp userSp;


    public int getWorkSnum() {
        return getValue(workSnum,-1);
    }

    public void setWorkSnum(int workSnum) {
        setValue(this.workSnum,workSnum);
    }

    public void setPhone(String phone) {
        // The parameter shadows the key field, so this.phone is the key "phone" and phone is the
        // value. The other setters whose parameter matches a key name use this. for the same
        // reason.
        setValue(this.phone, phone);
    }

    public String getPhone() {
        return getValue(this.phone, "");
    }

    //sessionID
    public void setSessionid(String sessionid) {
        setValue(SESSIONID, sessionid);
    }

    public String getSessionid() {
        return getValue(SESSIONID, "");
    }

    // 用户身份
    public void setUserType(String userType) {
        setValue(USER_TYPE, userType);
    }

    public String getUserType() {
        return getValue(USER_TYPE, "");
    }

    // rand密码
    public String getRandPwd() {
        return getValue(randPwd, "");
    }

    public void setRandPwd(String randPwd) {
        setValue(this.randPwd, randPwd);
    }

    // 最近的授权时间
    public void setAuthDateTime(long authDateTime) {
        setValue(this.authDateTime, authDateTime);
    }

    public long getAuthDateTime() {
        // The fallback is 0L rather than 0, a long that matches the long written by
        // setAuthDateTime.
        return getValue(authDateTime, 0L);
    }


    //返回的状态
    public void setState(String state) {
        setValue(this.state, state);
    }

    public String getState() {
        return getValue(state, "");
    }


    public static final UserSp getInstance() {

        if (userSp == null) {
            synchronized (UserSp.class) {
                if (userSp == null) {
                    userSp = new UserSp(App.getApp());
                }
            }
        }
        return userSp;
    }

    /**
     * The context is used only when no instance exists yet. Once either overload has created the
     * instance, later contexts are ignored and that first instance is returned.
     */
    public static final UserSp getInstance(Context context) {

        if (userSp == null) {
            synchronized (UserSp.class) {
                if (userSp == null) {
                    userSp = new UserSp(context);
                }
            }
        }
        return userSp;
    }

}
