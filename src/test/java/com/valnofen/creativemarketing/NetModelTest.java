/*
 * Checks how the app's MVP network layer delivers answers. A real `GetHomeProductUrlPresenter` or
 * `ImgUploadPresenter` calls the server and reports to `Recorder`, which appends each callback to
 * `calls` as a short string, so the order of callbacks can be asserted as a list. Failures are
 * produced by switching the server with `AppDriver.pointAt`: a wrong path, a closed port, or a
 * bare HttpServer. `lastFlag` and the model reference are held weakly, and `collected` forces GC
 * to show that nothing else keeps them after a finished call or after `MvpModel.destroy`.
 */
package com.valnofen.creativemarketing;

import com.sun.net.httpserver.HttpServer;
import com.sylalio.mvp.mvp.MvpModel;
import com.sylalio.mvp.other.CallFlag;
import com.valnofen.creativemarketing.appTool.UserSp;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.GetHomeProductUrlPresenter;
import com.valnofen.creativemarketing.presenter.ImgUploadPresenter;
import com.valnofen.creativemarketing.presenter.leader.GetHomeProductUrlLeader;
import com.valnofen.creativemarketing.presenter.leader.ImgUploadLeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** NetModel routes each answer through a real presenter to its leader, and drops it once the leader is gone. */
@RunWith(RobolectricTestRunner.class)
public class NetModelTest extends AppTest {
    /**
     * Both leader interfaces write the same "success …" and "error" strings here, so either
     * presenter's run is read from one list.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Held weakly so that keeping it does not itself keep the flag alive.
     */
    private WeakReference<CallFlag> lastFlag;
    /**
     * Keeps the latest presenter strongly reachable, so the flag's collection shows the flag is
     * released even while its presenter lives.
     */
    private GetHomeProductUrlPresenter presenter;
    private final Recorder leader = new Recorder();

    /** Leader of the home product URL and image upload presenters, recording what reaches it. */
    private class Recorder implements GetHomeProductUrlLeader, ImgUploadLeader {
        @Override
        public void ImgUploadSucceed(Object file, String url) {
            calls.add("success " + url);
        }

        @Override
        public void ImgUploadError(Object file) {
            calls.add("error");
        }

        @Override
        public void getHomeProductUrlSusseed(String url) {
            calls.add("success " + url);
        }

        @Override
        public void getHomeProductUrlError() {
            calls.add("error");
        }

        @Override
        public void onEndmission(CallFlag flag) {
            calls.add("end");
            // Only a weak reference is stored, so `collected(lastFlag)` can succeed.
            lastFlag = new WeakReference<>(flag);
        }

        @Override
        public void onCodeError(BaseDataBean baseData, CallFlag callFlag) {
            // For an unknown session this records "code 10003 登录已失效，请重新登录".
            calls.add("code " + baseData.getCode() + " " + baseData.getErrMsg());
        }

        @Override
        public void onRequestError(Throwable t, CallFlag callFlag) {
            calls.add("request " + t.getClass().getSimpleName());
        }
    }

    @Test
    public void eachAnswerIsRoutedByItsCodeAndAlwaysEnds() throws Exception {
        String session = AppDriver.newUser("13100000011", false);
        UserSp.getInstance().setSessionid(session);
        String url = AppDriver.api("product/getHomeProductUrl.do", "sessionid", session)
                .getAsJsonObject("data").get("url").getAsString();
        // A good session gives the URL the API returns, then "end".
        assertEquals(Arrays.asList("success " + url, "end"), request());
        // the presenter and its model live on, but nothing keeps the finished call's flag
        assertTrue(collected(lastFlag));
        UserSp.getInstance().setSessionid("unknown");
        // An unknown session is answered with code 10003: `onCodeError`, then the presenter's
        // error callback, then "end".
        assertEquals(Arrays.asList("code 10003 登录已失效，请重新登录", "error", "end"), request());
        // Replacing "/api/" with "/none/" yields an HTTP error status, surfacing as
        // `HttpException`.
        AppDriver.pointAt(AppDriver.server().baseUrl().replace("/api/", "/none/"));
        assertEquals(Arrays.asList("request HttpException", "error", "end"), request());
        // Nothing listens on port 1 of localhost, so the connection is refused with
        // `ConnectException`.
        AppDriver.pointAt("http://127.0.0.1:1/orm/api/");
        assertEquals(Arrays.asList("request ConnectException", "error", "end"), request());
    }

    /** ImgUploadPresenter: a success answer that lacks the attachment URL is an error only. */
    @Test
    public void anUploadAnswerWithoutItsUrlIsAnErrorOnly() throws Exception {
        // Port 0 picks any free port; the handler answers every path with code 200 and an empty
        // `data` object.
        HttpServer bare = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bare.createContext("/", ex -> {
            byte[] answer = "{\"code\":200,\"errMsg\":\"\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        bare.start();
        try {
            AppDriver.pointAt("http://127.0.0.1:" + bare.getAddress().getPort() + "/orm/api/");
            File file = File.createTempFile("upload", ".png");
            new ImgUploadPresenter(leader).imgUpload(file);
            AppDriver.waitUntil("upload ended", () -> calls.contains("end"));
            // The code is a success, so neither `onCodeError` nor `onRequestError` fires; the
            // missing URL yields only "error", then "end".
            assertEquals(Arrays.asList("error", "end"), calls);
        } finally {
            // Stopped in `finally` so the port is freed even when an assertion fails.
            bare.stop(0);
        }
    }

    @Test
    public void anAnswerAfterTheLeaderIsDestroyedReachesNothing() throws Exception {
        UserSp.getInstance().setSessionid(AppDriver.newUser("13100000012", false));
        GetHomeProductUrlPresenter dropped = new GetHomeProductUrlPresenter(leader);
        dropped.getHomeProductUrl();
        // The model is read by reflection into a weak reference before the presenter's own
        // reference is dropped.
        Field field = GetHomeProductUrlPresenter.class.getDeclaredField("mGetHomeProductUrlModel");
        field.setAccessible(true);
        WeakReference<Object> model = new WeakReference<>(field.get(dropped));
        dropped = null;
        // The leader is destroyed while the request is in flight; the 1500 ms settle lets the
        // answer arrive, and `calls` must stay empty.
        MvpModel.destroy(leader);
        AppDriver.settle(1500, null);
        assertEquals(new ArrayList<String>(), calls);
        // nothing keeps the destroyed presenter's model
        assertTrue(collected(model));
    }

    private static boolean collected(WeakReference<?> ref) throws InterruptedException {
        // `System.gc` is only a request, so up to 50 rounds of GC plus a 20 ms sleep (about one
        // second) are tried before the reference is judged still held.
        for (int i = 0; i < 50 && ref.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        return ref.get() == null;
    }

    private List<String> request() {
        calls.clear();
        presenter = new GetHomeProductUrlPresenter(leader);
        presenter.getHomeProductUrl();
        // Returns a copy, because the next `request` clears `calls`.
        AppDriver.waitUntil("request ended", () -> calls.contains("end"));
        return new ArrayList<>(calls);
    }
}
