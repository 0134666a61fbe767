package com.valnofen.creativemarketing;

import com.valnofen.creativemarketing.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: start and auto-login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        AppDriver.reset();
    }

    @Test
    public void withNoStoredLoginTheAppEndsOnTheLoginScreen() {
        AppDriver.launch();
        AppDriver.waitFor(LoginActivity.class);
    }
}
