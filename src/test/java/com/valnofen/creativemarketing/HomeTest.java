/*
 * Checks the home screen's four tabs and the dialog shown at start for each user state, launching
 * the app against the stub server. States are set by changing the Store under its lock before
 * launch. Visibility is judged by fragment tag, and a refused tab must leave no fragment behind.
 */
package com.valnofen.creativemarketing;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.valnofen.creativemarketing.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 3: the home shell's four tabs and the user-state dialogs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {
    @Test
    public void anUnpaidUserGetsAcquisitionAndMoreButIsRefusedContentAndMine() {
        HomeActivity home = AppDriver.home("13200000001", false);
        assertTrue(shown(home, "Acquisition"));
        // A never-paid user sees no state dialog at start.
        assertNull(dialogTitle(home));
        AppDriver.tab(home, R.id.contentRadioButton);
        assertEquals("需要购买才能使用", AppDriver.toast());
        // A refused tab only shows a toast; its fragment is never added.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("Content"));
        AppDriver.tab(home, R.id.moreRadioButton);
        assertTrue(shown(home, "More"));
        AppDriver.tab(home, R.id.mineRadioButton);
        assertEquals("需要购买才能使用", AppDriver.toast());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("Mine"));
        AppDriver.tab(home, R.id.acquisitionRadioButton);
        assertTrue(shown(home, "Acquisition"));
    }

    /** Config.getUserState: "-1" group purchase unfinished, "0" never paid, "1" paid up, "-2" expired. */
    @Test
    public void eachUserStateGetsItsTabsAndDialog() throws Exception {
        String[][] cases = {{"-1", "团购未完成，请通知您的好友！"}, {"0", null}, {"1", null}, {"-2", "会员已到期，请续费！"}};
        for (int i = 0; i < cases.length; i++) {
            // Each case needs a fresh app and server, since the same launch path is repeated.
            AppDriver.reset();
            // Phones run from 13200000010 to 13200000013, one per case.
            String phone = "1320000001" + i, state = cases[i][0];
            // Only state "1" is created as paid; the other states are set on the Store below.
            AppDriver.newUser(phone, "1".equals(state));
            Store store = AppDriver.server().store;
            synchronized (store) {
                if ("-1".equals(state)) store.userByPhone(phone).state = "-1";
                // An authDate one second in the past makes the membership expired, giving state
                // "-2".
                if ("-2".equals(state)) store.userByPhone(phone).company.authDate = System.currentTimeMillis() - 1000;
            }
            AppDriver.launch();
            HomeActivity home = AppDriver.waitFor(HomeActivity.class);
            // The state is used as the assertion message so a failure names its case.
            assertEquals(state, cases[i][1], dialogTitle(home));
            boolean usable = "1".equals(state);
            // A usable account opens on DataAnalysis; every other state lands on Acquisition.
            assertTrue(state, shown(home, usable ? "DataAnalysis" : "Acquisition"));
            AppDriver.tab(home, R.id.contentRadioButton);
            assertEquals(state, usable, home.getSupportFragmentManager().findFragmentByTag("Content") != null);
            if (!usable) assertEquals("需要购买才能使用", AppDriver.toast());
        }
    }

    private static boolean shown(HomeActivity home, String tag) {
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment that was added but is hidden does not count as shown.
        return f != null && f.isVisible();
    }

    private static String dialogTitle(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                // The first DialogFragment found must have a view, because its title is read from
                // x_title; null means no dialog is showing.
                assertNotNull(f.getView());
                return ((TextView) f.getView().findViewById(R.id.x_title)).getText().toString();
            }
        }
        return null;
    }
}
