/*
 * Checks the Mine tab's article read settings and help page against the stub server, and
 * SecondTimeUtil's formatting. `mineTab` opens home for a paid user and selects the Mine tab. Each
 * test then follows its screen to the server or the WebView.
 */
package com.valnofen.creativemarketing;

import android.webkit.WebView;
import android.widget.EditText;

import com.valnofen.creativemarketing.activity.ArticleConfigActivity;
import com.valnofen.creativemarketing.activity.HomeActivity;
import com.valnofen.creativemarketing.activity.WebViewActivity;
import com.valnofen.creativemarketing.util.SecondTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 15 (article read settings), job 16 (help pages) and SecondTimeUtil. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {
    private HomeActivity mineTab(String phone) {
        HomeActivity home = AppDriver.home(phone, true);
        AppDriver.tab(home, R.id.mineRadioButton);
        return home;
    }

    @Test
    public void readSettingsLoadAndSave() {
        mineTab("13900000001").findViewById(R.id.layout_setting).performClick();
        ArticleConfigActivity config = AppDriver.waitFor(ArticleConfigActivity.class);
        EditText nums = config.findViewById(R.id.et_readNums);
        EditText times = config.findViewById(R.id.et_readTimes);
        // Typing only after the loaded "0" shows keeps the load from overwriting the new values.
        AppDriver.waitUntil("settings loaded", () -> "0".equals(nums.getText().toString()));
        nums.setText("3");
        times.setText("45");
        // The title button saves; the stored user must then hold 3 and 45.
        config.findViewById(R.id.title_tv_fun).performClick();
        AppDriver.waitUntil("saved", () -> "设置成功".equals(AppDriver.toast()));
        Store store = AppDriver.server().store;
        synchronized (store) {
            Store.User user = store.userByPhone("13900000001");
            assertEquals(3, user.readNums);
            assertEquals(45, user.readTimes);
        }
    }

    @Test
    public void helpOpensTheHelpPageInTheWebView() {
        mineTab("13900000002").findViewById(R.id.layout_help).performClick();
        WebViewActivity page = AppDriver.waitFor(WebViewActivity.class);
        // Logs in through the API with the app's stored random password to get a session for
        // computing the expected help URL of type "1".
        String session = AppDriver.api("user/appLogin.do", "phone", "13900000002", "pwd",
                com.valnofen.creativemarketing.appTool.UserSp.getInstance().getRandPwd())
                .getAsJsonObject("data").get("sessionid").getAsString();
        String url = AppDriver.api("help/getHelpUrl.do", "sessionid", session, "type", "1")
                .getAsJsonObject("data").get("url").getAsString();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void secondsReadAsHoursMinutesAndSeconds() {
        // `null` and non-numeric text both give "0秒"; 60 gives "1分0秒", and 3661 = 3600 + 60 + 1
        // gives "1时1分1秒".
        assertEquals("0秒", SecondTimeUtil.secondConvert((String) null));
        assertEquals("0秒", SecondTimeUtil.secondConvert("abc"));
        assertEquals("59秒", SecondTimeUtil.secondConvert("59"));
        assertEquals("1分0秒", SecondTimeUtil.secondConvert(60));
        assertEquals("1时1分1秒", SecondTimeUtil.secondConvert(3661));
    }
}
