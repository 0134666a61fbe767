/*
 * Extends NetLeader with sendSmsSucceed and sendSmsError, plus countDownStart, countDownOnTick
 * taking an int second, and countDownEnd.
 */
package com.valnofen.creativemarketing.presenter.leader;

import com.valnofen.creativemarketing.base.NetLeader;

public interface SendSmsLeader extends NetLeader {
    void sendSmsSucceed(String msg);

    void sendSmsError();

    void countDownStart();

    void countDownOnTick(int second);

    void countDownEnd();
}
