/*
 * Tests SMS login, the send-code button's countdown, and silent re-login when the stored session
 * vanishes from the stub server. Codes are read from the server's SMS record, and sessions are
 * checked by mapping the stored session id to a user id in the Store. Re-login progress is
 * followed through Config.reLoginNum: four failed attempts keep the user on the screen, and the
 * fifth refresh opens the login screen.
 */
package com.valnofen.creativemarketing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valnofen.creativemarketing.activity.HomeActivity;
import com.valnofen.creativemarketing.activity.LoginActivity;
import com.valnofen.creativemarketing.appTool.Config;
import com.valnofen.creativemarketing.appTool.UserSp;
import com.valnofen.creativemarketing.presenter.SendSmsPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: SMS login, the send-code countdown, and re-login on session expiry (10003). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    @Before
    public void setUp() throws Exception {
        // the countdown is static in SendSmsPresenter and outlives the screens of an earlier test
        Field f = SendSmsPresenter.class.getDeclaredField("countDownTime");
        f.setAccessible(true);
        // A null target works because the field is static, so every test starts with no countdown
        // running.
        f.setInt(null, 0);
    }

    @Test
    public void aCodeBySmsLogsInAndOpensHome() {
        AppDriver.launch();
        LoginActivity login = AppDriver.waitFor(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13100000001");
        login.findViewById(R.id.tv_getcode).performClick();
        // A single idle pass is enough for the countdown's first tick, which shows 59.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("重新获取(59)", text(login, R.id.tv_getcode));
        AppDriver.waitUntil("code sent", () -> AppDriver.server().smsCode("13100000001") != null);
        String code = AppDriver.server().smsCode("13100000001");
        login.findViewById(R.id.tv_getcode).performClick(); // still counting: nothing is sent
        AppDriver.settle(500, null);
        // The code on record is unchanged, so the second tap sent nothing.
        assertEquals(code, AppDriver.server().smsCode("13100000001"));
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        login.findViewById(R.id.tv_login).performClick();
        AppDriver.waitFor(HomeActivity.class);
        assertEquals("登录成功", AppDriver.toast());
        // The saved session id must map to this user in the Store.
        assertEquals(userId("13100000001"), sessionUser(UserSp.getInstance().getSessionid()));
    }

    @Test
    public void theCodeButtonIsFreedByAFailureAndByTheEndOfTheCountdownButNotByReopening() {
        AppDriver.launch();
        LoginActivity login = AppDriver.waitFor(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("131");
        login.findViewById(R.id.tv_getcode).performClick();
        AppDriver.waitUntil("failure shown", () -> "验证码获取失败".equals(AppDriver.toast()));
        assertEquals("重新获取", text(login, R.id.tv_getcode));
        String code = getCode(login, "13100000002"); // sent at once after the failure
        login.finish();
        AppDriver.settle(200, null);
        // A new screen is started, yet the static countdown keeps running and blocks the send.
        LoginActivity again = (LoginActivity) AppDriver.start(new Intent(login, LoginActivity.class));
        again.findViewById(R.id.tv_getcode).performClick(); // the reopened screen still counts
        AppDriver.settle(500, null);
        assertEquals(code, AppDriver.server().smsCode("13100000002"));
        // Sixty seconds of main-looper time end the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(again, R.id.tv_getcode));
        // Once the countdown ends, the button sends a new, different code.
        assertNotEquals(code, getCode(again, "13100000002"));
    }

    @Test
    public void anExpiredSessionIsRenewedSilently() {
        HomeActivity home = AppDriver.home("13100000003", false);
        String old = UserSp.getInstance().getSessionid();
        synchronized (AppDriver.server().store) {
            // Removing the session from the Store makes the server treat it as expired on the next
            // request.
            AppDriver.server().store.sessions.remove(old);
        }
        pull(home);
        // Success means the counter is back to 0 and the stored session id has changed.
        AppDriver.waitUntil("re-logged in", () -> Config.reLoginNum == 0 && !old.equals(UserSp.getInstance().getSessionid()));
        assertEquals(userId("13100000003"), sessionUser(UserSp.getInstance().getSessionid()));
        // A silent re-login leaves the user on the same home screen.
        assertSame(home, AppDriver.top());
    }

    @Test
    public void afterFourFailedReLoginsTheLoginScreenOpensAndReturnsToTheScreen() {
        HomeActivity home = AppDriver.home("13100000004", false);
        // logged in on another phone (new randPwd) and the stored session expired
        AppDriver.api("user/sendSms.do", "phone", "13100000004");
        // Logging in through the API gives the user a new session, so the app's own re-login
        // attempts fail.
        AppDriver.api("user/checkCode.do", "phone", "13100000004", "code", AppDriver.server().smsCode("13100000004"));
        synchronized (AppDriver.server().store) {
            AppDriver.server().store.sessions.remove(UserSp.getInstance().getSessionid());
        }
        for (int i = 1; i <= 4; i++) {
            // Each pull triggers one failed re-login, raising Config.reLoginNum by one while the
            // home screen stays on top.
            pull(home);
            final int n = i;
            AppDriver.waitUntil("re-login " + n, () -> Config.reLoginNum == n);
            AppDriver.settle(300, null);
            assertSame(home, AppDriver.top());
        }
        // The fifth refresh gives up on re-login and opens the login screen.
        pull(home);
        LoginActivity login = AppDriver.waitFor(LoginActivity.class);
        assertEquals("登录已失效，请重新登录", AppDriver.toast());
        ((EditText) login.findViewById(R.id.et_code)).setText(getCode(login, "13100000004"));
        login.findViewById(R.id.tv_login).performClick();
        // After login, the same HomeActivity instance returns to the top and the counter is reset.
        AppDriver.waitUntil("back home", () -> AppDriver.top() == home);
        assertEquals(0, Config.reLoginNum);
        assertEquals(userId("13100000004"), sessionUser(UserSp.getInstance().getSessionid()));
    }

    /** Types the phone, taps 获取验证码 and returns the code the server sent. */
    private static String getCode(Activity login, String phone) {
        // The previous code, possibly null, is remembered so that the wait below ends only on a
        // newly sent code.
        String before = AppDriver.server().smsCode(phone);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.tv_getcode).performClick();
        AppDriver.waitUntil("code sent", () -> AppDriver.server().smsCode(phone) != null
                && !AppDriver.server().smsCode(phone).equals(before));
        return AppDriver.server().smsCode(phone);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Pull to refresh on the Acquisition tab: one request with the stored session. */
    private static void pull(HomeActivity home) {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag("Acquisition");
        SmartRefreshLayout layout = f.getView().findViewById(R.id.smartRefreshLayout);
        // Any refresh still running is allowed to finish, so that autoRefresh starts a new
        // request.
        AppDriver.waitUntil("not refreshing", () -> !layout.isRefreshing());
        layout.autoRefresh();
        AppDriver.waitUntil("refreshed", () -> !layout.isRefreshing());
    }

    private static String userId(String phone) {
        Store store = AppDriver.server().store;
        synchronized (store) {
            return store.userByPhone(phone).id;
        }
    }

    private static String sessionUser(String sessionid) {
        Store store = AppDriver.server().store;
        synchronized (store) {
            // The Store's sessions map holds a user id for each session id, or null once the
            // session is removed.
            return store.sessions.get(sessionid);
        }
    }
}
