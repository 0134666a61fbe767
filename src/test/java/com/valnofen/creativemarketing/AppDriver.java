package com.valnofen.creativemarketing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.google.gson.JsonParser;
import com.valnofen.creativemarketing.activity.HomeActivity;
import com.valnofen.creativemarketing.appTool.Config;
import com.valnofen.creativemarketing.appTool.NetApiProvide;
import com.valnofen.creativemarketing.appTool.UserSp;
import com.valnofen.creativemarketing.wxapi.WXPayEntryActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as Android would: the launcher activity starts from the manifest,
 * every activity the app starts is created in turn (singleTask ones get onNewIntent), finished ones
 * are destroyed and results go back to their callers, while the main looper runs and the stub server
 * answers.
 */
public final class AppDriver {
    private static StubServer server;
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static final List<ShadowActivity.IntentForResult> startedBy = new ArrayList<>();
    private static ActivityController<? extends Activity> resumed;
    /** Intents the app sent outside itself (share sheet, camera, album, crop), in order; not started. */
    public static final List<Intent> external = new ArrayList<>();

    public static StubServer server() {
        if (server == null) server = StubServer.start(0);
        return server;
    }

    /** Points the app at the stub server and drops what an earlier test left in static state. */
    public static void reset() throws Exception {
        pointAt(server().baseUrl());
        Config.reLoginNum = 0;
        server().setPayments(id -> false);
        clear(UserSp.class, "userSp");
        stack.clear();
        startedBy.clear();
        external.clear();
        resumed = null;
        java.lang.reflect.Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    /**
     * Lets the requests still in flight answer within the test that made them: an answer that
     * arrived later would run in the next test's setup, before its toasts can be shown.
     */
    public static void drain() throws Exception {
        java.lang.reflect.Field f = NetApiProvide.class.getDeclaredField("client");
        f.setAccessible(true);
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) f.get(null);
        if (client != null) {
            settle(8000, () -> client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        }
    }

    /** Points the app's network stack at a base URL (NetApiProvide reads Config.baseUrl once). */
    public static void pointAt(String baseUrl) throws Exception {
        Config.baseUrl = baseUrl;
        clear(NetApiProvide.class, "retrofit");
        clear(NetApiProvide.class, "netApi");
    }

    private static void clear(Class<?> c, String field) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Calls the stub server as the app would (query parameters, POST) and returns its whole answer. */
    public static JsonObject api(String path, String... keysAndValues) {
        try {
            StringBuilder q = new StringBuilder();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                q.append(i == 0 ? "?" : "&").append(keysAndValues[i]).append('=')
                        .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path + q).openConnection();
            c.setRequestMethod("POST");
            try (InputStream in = c.getInputStream()) {
                return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Makes a user through the SMS login and, when paid, a self-service order that the billing
     * stand-in then reports paid (this test code is the only place that pays); stores the phone and
     * randPwd as a login would, and returns the sessionid.
     */
    public static String newUser(String phone, boolean paid) {
        api("user/sendSms.do", "phone", phone);
        JsonObject data = api("user/checkCode.do", "phone", phone, "code", server().smsCode(phone)).getAsJsonObject("data");
        String session = data.get("sessionid").getAsString();
        if (paid) {
            String order = api("order/addOrder.do", "sessionid", session, "orderType", "2")
                    .getAsJsonObject("data").getAsJsonObject("order").get("id").getAsString();
            server().setPayments(id -> id.equals(order));
            api("order/weixinQueryorder.do", "sessionid", session, "orderid", order);
        }
        UserSp.getInstance().setPhone(phone);
        UserSp.getInstance().setRandPwd(data.getAsJsonObject("user").get("randPwd").getAsString());
        return session;
    }

    /** A new user, logged in by the app's own start (MainActivity), on the home screen. */
    public static HomeActivity home(String phone, boolean paid) {
        newUser(phone, paid);
        launch();
        return waitFor(HomeActivity.class);
    }

    /** Taps one of the home screen's tab buttons and lets its fragment settle. */
    public static void tab(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        settle(300, null);
    }

    /** Starts the app by the manifest's launcher activity and lets it settle. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
        return settle(3000, null);
    }

    public static Activity start(Intent intent) {
        start(intent, null);
        return settle(1000, null);
    }

    private static void start(Intent intent, ShadowActivity.IntentForResult forResult) {
        if (intent.getComponent() == null) {
            external.add(intent);
            return;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0);
            if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
                for (int i = stack.size() - 1; i >= 0; i--) {
                    ActivityController<? extends Activity> c = stack.get(i);
                    if (c.get().getClass() == cls && !c.get().isFinishing()) {
                        for (int j = i + 1; j < stack.size(); j++) stack.get(j).get().finish();
                        c.newIntent(intent);
                        return;
                    }
                }
            }
            if (resumed != null) resumed.pause();
            resumed = Robolectric.buildActivity(cls, intent).setup();
            stack.add(resumed);
            startedBy.add(forResult);
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity on top, or null when every activity has finished. */
    public static Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).get().isFinishing()) return stack.get(i).get();
        }
        return null;
    }

    /** Runs the app until the condition holds (or, with none, for the whole time); returns the top activity. */
    public static Activity settle(long ms, BooleanSupplier until) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
                start(next.intent, next.requestCode >= 0 ? next : null);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    ShadowActivity.IntentForResult by = startedBy.get(i);
                    stack.remove(i);
                    startedBy.remove(i);
                    if (c == resumed) {
                        c.pause();
                        resumed = null;
                    }
                    c.stop().destroy();
                    Activity caller = top();
                    if (by != null && caller != null) {
                        ShadowActivity child = shadowOf(c.get());
                        shadowOf(caller).receiveResult(by.intent, child.getResultCode(), child.getResultIntent());
                    }
                }
            }
            if (resumed == null && !stack.isEmpty()) {
                for (int i = stack.size() - 1; i >= 0 && resumed == null; i--) {
                    if (!stack.get(i).get().isFinishing()) resumed = stack.get(i).resume();
                }
            }
            if (until != null && until.getAsBoolean()) break;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return top();
    }

    /** The next intent the app sent outside itself (share sheet, camera, album, crop). */
    public static Intent nextExternal() {
        waitUntil("an intent to another app", () -> !external.isEmpty());
        return external.remove(0);
    }

    /** WeChat's answer to a payment, sent through the WeChat SDK's own channel to the pay entry screen. */
    public static void payResult(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.launchMode = 1;
        if (!MMessageActV2.send(app, args)) throw new AssertionError("pay result not sent");
    }

    /** Waits until an activity of that class is on top and returns it. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A waitFor(Class<A> cls) {
        Activity a = settle(8000, () -> cls.isInstance(top()));
        if (!cls.isInstance(a)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " on top, was " + a + " (toast: " + toast() + ")");
        }
        return (A) a;
    }

    /** Waits for the condition, failing with the message when it never holds. */
    public static void waitUntil(String what, BooleanSupplier until) {
        settle(8000, until);
        if (!until.getAsBoolean()) throw new AssertionError("never happened: " + what + " (toast: " + toast() + ")");
    }

    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts of a view tree, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
