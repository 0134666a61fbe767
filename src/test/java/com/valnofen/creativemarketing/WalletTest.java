/*
 * Robolectric tests of the wallet screens, built on a real referral through the stub server. The
 * referrer's share link is opened with a customer's phone, the customer registers and buys, and
 * the referrer's wallet then shows a 73.0 commission. One test opens the commission and customer
 * lists and withdraws 50, then checks the stub Store's totals. The other checks the withdraw
 * screen's validation toasts and its withdraw-all button, and confirms that nothing was withdrawn.
 * Lists load asynchronously, so every check on them polls with AppDriver.waitUntil after forcing a
 * RecyclerView layout.
 */
package com.valnofen.creativemarketing;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnofen.creativemarketing.activity.GetListCustomerListActivity;
import com.valnofen.creativemarketing.activity.HomeActivity;
import com.valnofen.creativemarketing.activity.WalletComisActivity;
import com.valnofen.creativemarketing.activity.WalletInfoActivity;
import com.valnofen.creativemarketing.activity.WithdrawMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 14: wallet amounts, commissions, customers and withdrawing, from a real referral. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTest {
    /**
     * The stub server's data, read directly after the UI actions to see what the app's requests
     * changed; the reads below hold its monitor.
     */
    private final Store store = AppDriver.server().store;

    @Test
    public void aReferralsPurchaseShowsInTheWalletAndCanBeWithdrawn() throws IOException {
        WalletInfoActivity wallet = wallet("13700000011", "13700000012");
        // 73.0 is the commission from the customer's purchase; with nothing withdrawn yet, all of
        // it is surplus and tv_withMoney shows 0.0.
        assertEquals("73.0", text(wallet, R.id.tv_surplusMoney));
        assertEquals("0.0", text(wallet, R.id.tv_withMoney));

        wallet.findViewById(R.id.layout_ListWalletComis).performClick();
        Activity comis = AppDriver.waitFor(WalletComisActivity.class);
        // The commission list fills asynchronously, so this polls until a view holder for position
        // 0 exists.
        AppDriver.waitUntil("commission row", () -> firstRow(comis, R.id.rv_WalletComis) != null);
        List<String> row = AppDriver.texts(firstRow(comis, R.id.rv_WalletComis));
        // The row must contain the amount, the purchase type and the buying customer's phone;
        // row.toString() becomes the failure message.
        assertTrue(row.toString(), row.containsAll(java.util.Arrays.asList("73.0", "软件购买", "13700000012")));
        back(comis);

        wallet.findViewById(R.id.layout_CustomerList).performClick();
        Activity customers = AppDriver.waitFor(GetListCustomerListActivity.class);
        AppDriver.waitUntil("customer row", () -> firstRow(customers, R.id.rv_CustomerList) != null);
        assertEquals("13700000012", text(firstRow(customers, R.id.rv_CustomerList), R.id.tv_phone));
        back(customers);

        wallet.findViewById(R.id.layout_addWithDraw).performClick();
        WithdrawMoneyActivity withdraw = AppDriver.waitFor(WithdrawMoneyActivity.class);
        ((EditText) withdraw.findViewById(R.id.et_num)).setText("50");
        withdraw.findViewById(R.id.tv_enter).performClick();
        // Waiting for the success toast first means the withdrawal request has been handled before
        // the store is read.
        AppDriver.waitUntil("withdrawn", () -> "提现成功".equals(AppDriver.toast()));
        synchronized (store) {
            String id = store.userByPhone("13700000011").id;
            assertEquals(50.0, store.sumWithdraws(id), 0);
            // 73.0 earned minus 50.0 withdrawn leaves 23.0; the small tolerance allows for
            // rounding in the summed doubles.
            assertEquals(23.0, store.sumComis(id) - store.sumWithdraws(id), 1e-9);
        }
    }

    @Test
    public void withdrawRefusesEmptyZeroAndMoreThanTheMaxAndAllFillsTheMax() throws IOException {
        wallet("13700000013", "13700000014").findViewById(R.id.layout_addWithDraw).performClick();
        WithdrawMoneyActivity withdraw = AppDriver.waitFor(WithdrawMoneyActivity.class);
        EditText amount = withdraw.findViewById(R.id.et_num);
        // The hint carries the maximum, here the whole 73.0 commission.
        assertEquals("可提现73.0元", amount.getHint().toString());
        // A blank or a lone point counts as no amount, 0 as a wrong amount, and 73.01, one cent
        // over the 73.0 available, as too much.
        assertEquals("请输入金额", enter(withdraw, " "));
        assertEquals("请输入金额", enter(withdraw, "."));
        assertEquals("请输入正确的金额", enter(withdraw, "0"));
        assertEquals("提现金额超过可提现余额", enter(withdraw, "73.01"));
        withdraw.findViewById(R.id.tv_withdrawAll).performClick();
        AppDriver.settle(100, null); // lets Butterknife's click debouncing enable clicks again
        assertEquals("73.0", amount.getText().toString());
        synchronized (store) {
            // Neither the refused amounts nor withdraw-all sent a withdrawal, so the referrer's
            // withdrawn total is still 0.
            assertEquals(0.0, store.sumWithdraws(store.userByPhone("13700000013").id), 0);
        }
    }

    /**
     * The referrer opens its product share page link with the customer's phone (the customer
     * registers), the customer buys, and the referrer opens Mine → 我的钱包 with the commission shown.
     */
    private static WalletInfoActivity wallet(String referrer, String customer) throws IOException {
        String session = AppDriver.newUser(referrer, false);
        String url = AppDriver.api("product/getProductWxUrl.do", "sessionid", session)
                .getAsJsonObject("data").get("url").getAsString();
        // Opening the share URL with &phone= is what registers the customer under this referrer;
        // the body is unused, so the stream is closed at once.
        new URL(url + "&phone=" + customer).openStream().close();
        AppDriver.newUser(customer, true);
        HomeActivity home = AppDriver.home(referrer, true);
        AppDriver.tab(home, R.id.mineRadioButton);
        home.findViewById(R.id.layout_wallet_info).performClick();
        WalletInfoActivity wallet = AppDriver.waitFor(WalletInfoActivity.class);
        // The total reaching 73.0 shows the wallet's amounts have loaded before callers read the
        // other fields.
        AppDriver.waitUntil("amounts", () -> "73.0".equals(text(wallet, R.id.tv_allMoney)));
        return wallet;
    }

    private static String enter(Activity a, String amount) {
        ((EditText) a.findViewById(R.id.et_num)).setText(amount);
        // Earlier toasts are cleared so the wait below only sees the toast this click produces.
        ShadowToast.reset();
        a.findViewById(R.id.tv_enter).performClick();
        AppDriver.waitUntil("a toast", () -> AppDriver.toast() != null);
        return AppDriver.toast();
    }

    private static String text(Object in, int id) {
        // Accepts an activity or a view, so the same helper reads fields on screens and inside
        // list rows.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static View firstRow(Activity a, int list) {
        RecyclerView rv = a.findViewById(list);
        // A RecyclerView creates view holders only during layout, and under Robolectric it may not
        // have been laid out. It is therefore measured and laid out at a fixed 1080×1920 before
        // position 0 is looked up. A null result means the row is not bound yet.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(0);
        return h == null ? null : h.itemView;
    }

    private static void back(Activity a) {
        // Uses the title bar's left button, then waits until WalletInfoActivity is shown again, so
        // the next click goes to the wallet.
        a.findViewById(R.id.title_tv_left).performClick();
        AppDriver.waitFor(WalletInfoActivity.class);
    }
}
