/*
 * Tests buying and sharing the product from the Acquisition and More tabs. `setUp` replaces App's
 * `wxapi` field with a dynamic proxy that stores each `sendReq` argument in `sent` and passes
 * every call on to the real SDK object. The fragments' `wxPay` is called with button names.
 * `assertShared` then checks the chooser intent AppDriver captured, and `payRequested` checks the
 * PayReq and the user's Store order. `AppDriver.setPayments` and `payResult` set the server's
 * payment state and the SDK's reported result. Product URLs come from `apiUrl`, which asks the
 * stub server with the app's own session.
 */
package com.valnofen.creativemarketing;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.valnofen.creativemarketing.activity.HomeActivity;
import com.valnofen.creativemarketing.activity.fragment.AcquisitionFragment;
import com.valnofen.creativemarketing.activity.fragment.MoreFragment;
import com.valnofen.creativemarketing.appTool.Config;
import com.valnofen.creativemarketing.appTool.UserSp;
import com.valnofen.creativemarketing.base.App;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 and 5: buying and sharing the product from the Acquisition and More tabs. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest extends AppTest {
    /**
     * Holds the last request passed to `sendReq`; `null` means no WeChat request was sent.
     */
    private final AtomicReference<BaseReq> sent = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // Records what the app hands to the WeChat SDK, then lets the real SDK object handle it.
        IWXAPI real = App.getApp().getWxapi();
        // The private field is set by reflection, because the app reads the SDK object from it
        // through `getWxapi`.
        Field f = App.class.getDeclaredField("wxapi");
        f.setAccessible(true);
        f.set(App.getApp(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) sent.set((BaseReq) a[0]);
            // Every method, `sendReq` included, still reaches the real object with the same
            // arguments.
            return m.invoke(real, a);
        }));
    }

    @Test
    public void theAcquisitionPageSharesAndBuysTheProductAndPayingMakesTheUserUsable() {
        AcquisitionFragment acq = acquisition("13200000021");
        HomeActivity home = (HomeActivity) acq.getActivity();

        String shareUrl = apiUrl("product/getProductWxUrl.do");
        // The page's shareToOther call and the title bar's 分享 must both share the same product
        // link.
        acq.wxPay("shareToOther");
        assertShared(shareUrl);
        acq.getView().findViewById(R.id.title_tv_fun).performClick(); // 分享 in the title bar
        assertShared(shareUrl);

        acq.wxPay("marketPayButton");
        // marketPayButton must produce a pay request and a new unpaid order.
        Store.Order order = payRequested("13200000021");
        // the query sent along with weixinOrder finds the order unpaid
        AppDriver.waitUntil("early query answered", () -> "订单未支付".equals(AppDriver.toast()));
        // Only after the early query is this order marked paid, so the query that follows
        // `payResult(0)` finds it paid.
        AppDriver.server().setPayments(id -> id.equals(order.id));
        AppDriver.payResult(0);
        // A paid result logs in again: a new HomeActivity replaces the old one, which finishes,
        // and the DataAnalysis tab shows.
        AppDriver.waitUntil("home again after login", () -> AppDriver.top() instanceof HomeActivity && AppDriver.top() != home);
        assertTrue(home.isFinishing());
        HomeActivity again = (HomeActivity) AppDriver.top();
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("DataAnalysis").isVisible());
        assertTrue(Config.getUserIsUsable());
        Store store = AppDriver.server().store;
        synchronized (store) {
            assertTrue(order.applied);
            // An `authDate` later than now shows the paid order extended the company's access.
            assertTrue(store.userByPhone("13200000021").company.authDate > System.currentTimeMillis());
        }
    }

    @Test
    public void theMoreTabShowsTheProductListWhoseButtonsShareAndBuy() {
        HomeActivity home = AppDriver.home("13200000022", false);
        AppDriver.tab(home, R.id.moreRadioButton);
        MoreFragment more = (MoreFragment) home.getSupportFragmentManager().findFragmentByTag("More");
        WebView web = home.findViewById(R.id.webView_more);
        String url = apiUrl("product/getProductListUrl.do");
        AppDriver.waitUntil("product list page loaded", () -> url.equals(shadowOf(web).getLastLoadedUrl()));
        // a page of another host, reached by a link inside the web view, neither shares nor buys
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.example/page", null);
        more.wxPay("shareToOther");
        more.wxPay("countPayButton");
        AppDriver.settle(1000, null);
        assertTrue(AppDriver.external.isEmpty());
        assertNull(sent.get());
        // Reporting the product list URL again re-enables sharing and buying.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null); // the product list again

        String shareUrl = apiUrl("product/getProductWxUrl.do");
        more.wxPay("shareToOther");
        assertShared(shareUrl);
        more.wxPay("countPayButton");
        payRequested("13200000022");
    }

    /** WXPayEntryActivity: errCode -2 (cancelled) and any other error leave the user on home, unpaid. */
    @Test
    public void aCancelledOrFailedPaymentKeepsTheHomeScreen() {
        AcquisitionFragment acq = acquisition("13200000023");
        HomeActivity home = (HomeActivity) acq.getActivity();
        acq.wxPay("countPayButton");
        Store.Order order = payRequested("13200000023");
        AppDriver.server().setPayments(id -> id.equals(order.id));
        // Both -2 (cancelled) and -1 must keep the same home screen, unfinished, and the order
        // stays unapplied even though the server would report it paid.
        for (int code : new int[]{-2, -1}) {
            AppDriver.payResult(code);
            AppDriver.settle(1500, null);
            assertEquals(String.valueOf(code), home, AppDriver.top());
            assertFalse(home.isFinishing());
        }
        synchronized (AppDriver.server().store) {
            assertFalse(order.applied);
        }
    }

    /** A new unpaid user on home, whose Acquisition tab has loaded the home product page and shows it. */
    private static AcquisitionFragment acquisition(String phone) {
        HomeActivity home = AppDriver.home(phone, false);
        WebView web = home.findViewById(R.id.webView_home);
        String url = apiUrl("product/getHomeProductUrl.do");
        AppDriver.waitUntil("home product page loaded", () -> url.equals(shadowOf(web).getLastLoadedUrl()));
        // The shadow WebView records `loadUrl` without running page callbacks, so the client's
        // `onPageStarted` is called here to tell the fragment which page shows.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null); // the WebView starts showing it
        return (AcquisitionFragment) home.getSupportFragmentManager().findFragmentByTag("Acquisition");
    }

    private static String apiUrl(String path) {
        // asked again while the app's 60-second auto-login is renewing the session
        for (int i = 0; ; i++) {
            JsonObject r = AppDriver.api(path, "sessionid", UserSp.getInstance().getSessionid());
            if (r.get("code").getAsInt() == BaseDataBean.SUCCESS_CODE || i == 20) return r.getAsJsonObject("data").get("url").getAsString();
            AppDriver.settle(100, null);
        }
    }

    /** Waits for the WeChat pay request; returns the user's one self-service order, still unpaid. */
    private Store.Order payRequested(String phone) {
        AppDriver.waitUntil("WeChat pay request", () -> sent.get() != null);
        // The request must carry the app id, the "Sign=WXPay" package and a prepay id starting
        // with "wx".
        PayReq req = (PayReq) sent.get();
        assertEquals(Config.wxappid, req.appId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertTrue(req.prepayId.startsWith("wx"));
        Store store = AppDriver.server().store;
        synchronized (store) {
            Store.Order order = null;
            // The last order of this user in iteration order is taken; it must have type "2" and
            // be unapplied.
            for (Store.Order o : store.orders.values()) {
                if (o.userId.equals(store.userByPhone(phone).id)) order = o;
            }
            assertNotNull(order);
            assertEquals("2", order.orderType);
            assertFalse(order.applied);
            return order;
        }
    }

    /** The share stand-in opens Android's chooser with the product's title, description and share link. */
    private static void assertShared(String shareUrl) {
        // `nextExternal` yields the next outside intent the app tried to start, expected to be a
        // chooser wrapping a SEND intent.
        Intent chooser = AppDriver.nextExternal();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text must open with the fixed product blurb and end with the share URL.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("原来，微信营销是这么玩的!\n做销售的"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(shareUrl));
    }
}
