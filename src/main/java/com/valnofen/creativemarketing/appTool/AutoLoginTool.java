/*
 * A singleton whose construction starts a background thread that logs in again every 60 seconds
 * with the stored phone and random password. That thread loops forever.
 */
package com.valnofen.creativemarketing.appTool;

import android.util.Log;

import com.valnofen.creativemarketing.presenter.LoginPresenter;

public class AutoLoginTool {
    private static AutoLoginTool mLoginTool;

    private AutoLoginTool() {
        // With a null callback, the login result is not reported to any screen.
        final LoginPresenter loginPresenter = new LoginPresenter(null);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // An interrupt is only printed and the loop continues, so interrupting
                        // does not stop the thread.
                        Thread.sleep(60000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Log.e("AutoLoginTool", "run: 自动登录");
                    // The credentials are read from UserSp again on each cycle, so later changes
                    // are picked up.
                    loginPresenter.login(UserSp.getInstance().getPhone(), UserSp.getInstance().getRandPwd());
                }
            }
        });
        // The thread starts inside the constructor, so the first getLoginTool call starts it and
        // later calls reuse the same instance.
        thread.start();
    }


    public static AutoLoginTool getLoginTool() {
        if (mLoginTool == null) {
            synchronized (AutoLoginTool.class) {
                if (mLoginTool == null) {
                    mLoginTool = new AutoLoginTool();
                }
            }
        }
        return mLoginTool;
    }
}
