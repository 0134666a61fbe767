package com.valnofen.creativemarketing;

import com.sylalio.mvp.mvp.MvpModel;
import com.sylalio.mvp.other.CallFlag;
import com.valnofen.creativemarketing.appTool.UserSp;
import com.valnofen.creativemarketing.bean.base.BaseDataBean;
import com.valnofen.creativemarketing.presenter.GetHomeProductUrlPresenter;
import com.valnofen.creativemarketing.presenter.leader.GetHomeProductUrlLeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** NetModel routes each answer through a real presenter to its leader, and drops it once the leader is gone. */
@RunWith(RobolectricTestRunner.class)
public class NetModelTest {
    private final List<String> calls = new ArrayList<>();
    private final GetHomeProductUrlLeader leader = new GetHomeProductUrlLeader() {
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
        }

        @Override
        public void onCodeError(BaseDataBean baseData, CallFlag callFlag) {
            calls.add("code " + baseData.getCode() + " " + baseData.getErrMsg());
        }

        @Override
        public void onRequestError(Throwable t, CallFlag callFlag) {
            calls.add("request " + t.getClass().getSimpleName());
        }
    };

    @Before
    public void setUp() throws Exception {
        AppDriver.reset();
    }

    @Test
    public void eachAnswerIsRoutedByItsCodeAndAlwaysEnds() throws Exception {
        String session = AppDriver.newUser("13100000011", false);
        UserSp.getInstance().setSessionid(session);
        String url = AppDriver.api("product/getHomeProductUrl.do", "sessionid", session)
                .getAsJsonObject("data").get("url").getAsString();
        assertEquals(Arrays.asList("success " + url, "end"), request());
        UserSp.getInstance().setSessionid("unknown");
        assertEquals(Arrays.asList("code 10003 登录已失效，请重新登录", "error", "end"), request());
        AppDriver.pointAt(AppDriver.server().baseUrl().replace("/api/", "/none/"));
        assertEquals(Arrays.asList("request HttpException", "error", "end"), request());
        AppDriver.pointAt("http://127.0.0.1:1/orm/api/");
        assertEquals(Arrays.asList("request ConnectException", "error", "end"), request());
    }

    @Test
    public void anAnswerAfterTheLeaderIsDestroyedReachesNothing() {
        UserSp.getInstance().setSessionid(AppDriver.newUser("13100000012", false));
        new GetHomeProductUrlPresenter(leader).getHomeProductUrl();
        MvpModel.destroy(leader);
        AppDriver.settle(1500, null);
        assertEquals(new ArrayList<String>(), calls);
    }

    private List<String> request() {
        calls.clear();
        new GetHomeProductUrlPresenter(leader).getHomeProductUrl();
        AppDriver.waitUntil("request ended", () -> calls.contains("end"));
        return new ArrayList<>(calls);
    }
}
