/*
 * Startup screen that logs in again with the phone number and password stored in UserSp. A
 * successful login opens HomeActivity; a server error code or a failed request shows a message and
 * opens LoginActivity. In every case this screen finishes, so going back does not return to it.
 */
package com.valnofen.creativemarketing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.appTool.UserSp;
import com.valnofen.creativemarketing.base.NetActivity;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.LoginPresenter;
import com.valnofen.creativemarketing.presenter.leader.LoginLeader;
import com.sylalio.mvp.other.CallFlag;

public class MainActivity extends NetActivity implements LoginLeader{

    private LoginPresenter mLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.login(UserSp.getInstance().getPhone(),UserSp.getInstance().getRandPwd());
    }

    @Override
    public void loginSuccess() {
        startActivity(new Intent(this,HomeActivity.class));
        finish();
    }

    @Override
    public void onCodeError(BaseDataBean baseData, CallFlag callFlag) {
        String errMsg = baseData.getErrMsg();
        if (errMsg == null) errMsg = "未登录";
        Toast.makeText(this,errMsg,Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }

    @Override
    public void onRequestError(Throwable t, CallFlag callFlag) {
        // Keeps the base handling via super, then shows a message and sends the user to the login
        // screen.
        super.onRequestError(t, callFlag);
        Toast.makeText(this,"网络连接超时，请重新登录",Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }
}
