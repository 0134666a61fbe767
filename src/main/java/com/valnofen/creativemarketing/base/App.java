/*
 * Application subclass whose onCreate runs once per process. It stores itself in a static field
 * for getApp, creates the WeChat API handle and registers it under Config.wxappid, attaches
 * ActivityLifecycleManage to every activity, then obtains the auto-login tool.
 */
package com.valnofen.creativemarketing.base;

import android.app.Application;

import com.valnofen.creativemarketing.appTool.AutoLoginTool;
import com.valnofen.creativemarketing.appTool.Config;
import com.sylalio.mvp.other.ActivityLifecycleManage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class App extends Application {
    private static App app;
    private IWXAPI wxapi;

    public static App getApp() {
        return app;
    }

    /**
     * 在onCreate中创建，支付时从子线程读取
     */
    public IWXAPI getWxapi() {
        return wxapi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getApp returns null until this line has run.
        app = this;
        wxapi = WXAPIFactory.createWXAPI(this, Config.wxappid, true);
        wxapi.registerApp(Config.wxappid);
        registerActivityLifecycleCallbacks(ActivityLifecycleManage.getInstance());
        // 每60秒自动重新登录，保持session有效
        AutoLoginTool.getLoginTool();
    }
}
