/*
 * Logs a user in by password or by code and stores the returned session and user fields. login and
 * codeLogin each send their request through the same model, tagged with a flag string naming the
 * mode. onSuccess runs the base handling, then copies the phone, session id, user type, rand pwd,
 * auth date, state and work snum into UserSp and zeroes Config.reLoginNum. success calls
 * loginSuccess on the leader.
 */
package com.valnofen.creativemarketing.presenter;

import android.util.Log;

import com.valnofen.creativemarketing.appTool.Config;
import com.valnofen.creativemarketing.appTool.NetApiProvide;
import com.valnofen.creativemarketing.appTool.UserSp;
import com.valnofen.creativemarketing.base.NetModel;
import com.valnofen.creativemarketing.base.NetPresenter;
import com.valnofen.creativemarketing.bean.LoginBean;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.leader.LoginLeader;
import com.sylalio.mvp.other.CallFlag;

import retrofit2.Call;

public class LoginPresenter extends NetPresenter<LoginLeader> {

    private final NetModel<LoginBean> mModel = new NetModel<LoginBean>(this);

    public LoginPresenter(LoginLeader leader) {
        super(leader);
    }

    @Override
    public void onSuccess(BaseDataBean baseDataBean, CallFlag flag) {
        super.onSuccess(baseDataBean, flag);

        // data, data1 and user are used unchecked, so a missing level throws before UserSp is
        // updated.
        LoginBean data = mModel.getData();

        LoginBean.DataBean data1 = data.getData();

        LoginBean.DataBean.UserBean user = data1.getUser();

        UserSp.getInstance().setPhone(user.getPhone());
        UserSp.getInstance().setSessionid(data1.getSessionid());

        UserSp.getInstance().setUserType(user.getUserType());
        UserSp.getInstance().setRandPwd(user.getRandPwd());

        String authDate = user.getAuthDate();
        // A null auth date is stored as 0. Otherwise the string is parsed as a long, so "123"
        // becomes 123L, and a non-numeric value throws NumberFormatException.
        long l = authDate == null ? 0 : Long.valueOf(authDate);

        String state = user.getState();

        UserSp.getInstance().setAuthDateTime(l);
        UserSp.getInstance().setState(state);
        Log.e("LoginPresenter", "onSuccess: 登录成功后重新设置：workSnum" + user.getWorkSnum());
        UserSp.getInstance().setWorkSnum(user.getWorkSnum());

        // Zeroed after every successful login of either kind.
        Config.reLoginNum = 0;


    }

    @Override
    protected void success(LoginLeader loginLeader, BaseDataBean baseDataBean, CallFlag callFlag) {
        mLead().loginSuccess();
    }

    public void login(String phone, String pwd) {
        Call<LoginBean> call = NetApiProvide.netApi().appLogin(phone, pwd);

        // Both modes share mModel and the same success path; the flag string is the only
        // difference in how the two calls are tagged.
        mModel.flag().call(call).flagString("login").execute();

    }

    public void codeLogin(String phone, String code) {
        Call<LoginBean> call = NetApiProvide.netApi().checkCode(phone, code);

        mModel.flag().call(call).flagString("codeLogin").execute();
    }
}
