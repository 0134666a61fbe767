/*
 * Handles an error response from the server. Code 10003 triggers a silent re-login a limited
 * number of times, and any other code shows the server's message.
 */
package com.valnofen.creativemarketing.appTool;

import android.content.Context;
import android.widget.Toast;

import com.valnofen.creativemarketing.activity.LoginActivity;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.LoginPresenter;

public class LeaderTool {
    public static void errorCode(BaseDataBean baseDataBean, Context baseContext) {
        int code = baseDataBean.getCode();
        switch (code) {
            case 10003:
                // Starting from 0, four silent re-logins run (counter 0 to 4); on the next 10003
                // the counter is 4, above 3, so the message is shown and LoginActivity opens. The
                // counter is not reset here.
                if (Config.reLoginNum > 3) {
                    Toast.makeText(baseContext, baseDataBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    LoginActivity.startToThis(baseContext, true);
                } else {
                    Config.reLoginNum++;
                    // The re-login uses the stored phone and random password, with a null callback
                    // so no screen receives the result.
                    new LoginPresenter(null).login(UserSp.getInstance().getPhone(), UserSp.getInstance().getRandPwd());
                }
                break;
            default:
                if (baseDataBean != null) {
                    Toast.makeText(baseContext, baseDataBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
