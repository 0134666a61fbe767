/*
 * Robolectric tests of start-up and auto-login. Each test first sets up state through AppDriver:
 * no stored user, a stored user, a stale stored password, or an unreachable server address. It
 * then launches the app and waits for the activity it expects. Where the app should show a
 * message, the test compares it with the shown toast.
 */
package com.valnofen.creativemarketing;

import com.valnofen.creativemarketing.activity.LoginActivity;
import com.valnofen.creativemarketing.appTool.NetApiProvide;
import com.valnofen.creativemarketing.appTool.UserSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Request;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 1: start and auto-login with the stored phone and randPwd. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {
    @Test
    public void withNoStoredLoginTheAppEndsOnTheLoginScreen() {
        AppDriver.launch();
        AppDriver.waitFor(LoginActivity.class);
    }

    @Test
    public void aStoredLoginOpensHome() throws Exception {
        AppDriver.home("13800000001", false);
        assertEquals("13800000001", UserSp.getInstance().getPhone());
        // the password goes in the form body, where URL logs do not record it
        Request login = NetApiProvide.netApi().appLogin("13800000001", "secret").request();
        assertNull(login.url().queryParameter("pwd"));
        Buffer body = new Buffer();
        login.body().writeTo(body);
        assertEquals("pwd=secret", body.readUtf8());
    }

    @Test
    public void aRefusedLoginOpensTheLoginScreenWithTheServersMessage() {
        AppDriver.newUser("13800000002", false);
        UserSp.getInstance().setRandPwd("stale");
        AppDriver.launch();
        AppDriver.waitFor(LoginActivity.class);
        // The expected text is asked from the stub server with the same stale password, so the
        // test follows whatever errMsg the server gives instead of a fixed string.
        assertEquals(AppDriver.api("user/appLogin.do", "phone", "13800000002", "pwd", "stale")
                .get("errMsg").getAsString(), AppDriver.toast());
    }

    @Test
    public void aNetworkFailureOpensTheLoginScreen() throws Exception {
        AppDriver.newUser("13800000003", false);
        // Nothing is expected to listen on port 1, so the login request fails and the app takes
        // its network-error path.
        AppDriver.pointAt("http://127.0.0.1:1/orm/api/");
        AppDriver.launch();
        AppDriver.waitFor(LoginActivity.class);
        assertEquals("网络连接超时，请重新登录", AppDriver.toast());
    }
}
