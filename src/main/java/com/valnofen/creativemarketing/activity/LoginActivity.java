/*
 * Signs the user in with a phone number and an SMS code. The get-code button goes through the
 * send-SMS presenter, which reports whether a request went out, and whose countdown callbacks
 * relabel the button. The login button always shows loading and sends the trimmed phone and code
 * to codeLogin. On success the screen closes and, unless it was opened as a re-login, HomeActivity
 * starts.
 */
package com.valnofen.creativemarketing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnofen.creativemarketing.R;
import com.valnofen.creativemarketing.base.NetActivity;
import com.valnofen.creativemarketing.presenter.LoginPresenter;
import com.valnofen.creativemarketing.presenter.SendSmsPresenter;
import com.valnofen.creativemarketing.presenter.leader.LoginLeader;
import com.valnofen.creativemarketing.presenter.leader.SendSmsLeader;

public class LoginActivity extends NetActivity implements LoginLeader, SendSmsLeader {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;

    /**
     * Read from the isReLogin extra that startToThis sets; when true, loginSuccess only closes
     * this screen.
     */
    private boolean mIsReLogin;

    private LoginPresenter mLoginPresenter;
    private SendSmsPresenter mSendSmsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        mIsReLogin = getIntent().getBooleanExtra("isReLogin", false);
        mLoginPresenter = new LoginPresenter(this);
        mSendSmsPresenter = new SendSmsPresenter(this);
    }

    @OnClick({R.id.tv_getcode, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode:
                boolean sendSms = mSendSmsPresenter.sendSms(etPhone.getText().toString().trim());
                // Loading is shown only when sendSms reports that a request was sent.
                if (sendSms) showLoading();
                break;
            case R.id.tv_login:
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Unlike the code button, nothing is checked here before the request; codeLogin
                // gets the fields trimmed, even if they are empty.
                showLoading();
                mLoginPresenter.codeLogin(phone, code);
                break;
        }
    }

    public static void startToThis(Context context, boolean isReLogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isReLogin", isReLogin);
        context.startActivity(intent);

    }

    @Override
    public void loginSuccess() {
        finish();
        // finish only schedules the close, so starting HomeActivity after it still works.
        if (!mIsReLogin) startActivity(new Intent(this, HomeActivity.class));
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void sendSmsSucceed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void sendSmsError() {
        // Resets the label so the user can ask for a code again.
        tvGetcode.setText("重新获取");
        Toast.makeText(this, "验证码获取失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void countDownStart() {
    }

    @Override
    public void countDownOnTick(int second) {
        // The remaining seconds go inside the brackets: a tick of 42 shows the label followed by
        // (42).
        tvGetcode.setText("重新获取(" + second + ")");
    }

    @Override
    public void countDownEnd() {
        tvGetcode.setText("重新获取");
    }
}
