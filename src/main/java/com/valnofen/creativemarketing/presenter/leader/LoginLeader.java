package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

/**
 * 登陆的接口：登陆成功的方法
 *
 */
public interface LoginLeader extends NetLeader {//这个页面中声明方法

    //登陆成功
    void loginSuccess();
}
