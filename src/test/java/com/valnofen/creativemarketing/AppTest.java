package com.valnofen.creativemarketing;

import org.junit.After;
import org.junit.Before;

/** What every test of the app shares: a clean start, and no request left to answer in the next test. */
public abstract class AppTest {
    @Before
    public void resetApp() throws Exception {
        AppDriver.reset();
    }

    @After
    public void drainRequests() throws Exception {
        AppDriver.drain();
    }
}
