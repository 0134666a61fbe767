/*
 * Drives the staff list, the seat purchase and the add and edit member screens, checking the UI
 * and the owner's Store company. `store` is captured once from the server. `row` measures and lays
 * out the member RecyclerView so a view holder exists, and `confirm` taps `x_btn1` of the first
 * DialogFragment with a view. `submit` combines filling the form, reading the toast and
 * confirming. The first test depends on its order: two seats are bought, then a member is added
 * into a seat and renamed.
 */
package com.valnofen.creativemarketing;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnofen.creativemarketing.activity.AddCompanyUserActivity;
import com.valnofen.creativemarketing.activity.AddWorkFlowActivity;
import com.valnofen.creativemarketing.activity.EmployListActivity;
import com.valnofen.creativemarketing.activity.HomeActivity;
import com.valnofen.creativemarketing.activity.UpdateEmployActivity;
import com.valnofen.creativemarketing.appTool.UserSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 13: staff list, buying seats through WeChat Pay, adding and editing a member. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest extends AppTest {
    private final Store store = AppDriver.server().store;

    @Test
    public void buySeatsAddAMemberAndEditIt() {
        EmployListActivity list = staffList("13700000001");
        list.findViewById(R.id.tv_addWorkFlow).performClick();
        AddWorkFlowActivity buy = AppDriver.waitFor(AddWorkFlowActivity.class);
        TextView num = buy.findViewById(R.id.tv_num), money = buy.findViewById(R.id.tv_workMoney);
        // The unit price is 100; two `tv_add` taps take the count to 3 (300.0), and `tv_minus`
        // brings it back to 2 (200.0).
        AppDriver.waitUntil("unit price", () -> "￥100.0".equals(money.getText().toString()));
        tap(buy, R.id.tv_add); // Butterknife drops a second click until the looper runs
        tap(buy, R.id.tv_add);
        assertEquals("￥300.0", money.getText().toString());
        tap(buy, R.id.tv_minus);
        assertEquals("2", num.getText().toString());
        assertEquals("￥200.0", money.getText().toString());
        tap(buy, R.id.tv_pay);
        // Waits for the prepay answer before reading `mFlowId`, the id the payment is matched by.
        AppDriver.waitUntil("prepay", () -> buy.mAddWorkFlowPresenter.mWeixinPrePayModel.getData() != null);
        String flow = buy.mAddWorkFlowPresenter.mFlowId;
        AppDriver.server().setPayments(id -> id.equals(flow));
        AppDriver.payResult(0);
        AppDriver.waitFor(EmployListActivity.class);
        // `showedToast` searches every toast shown, since a later list refresh may toast again.
        assertTrue(ShadowToast.showedToast("购买成功！")); // then the refreshed list's "没有数据"
        // The company's seats must become 2, the number paid for.
        AppDriver.waitUntil("seats added", () -> seats("13700000001") == 2);

        // While the list is empty, row 0 is the footer that opens the add screen.
        row(list, 0).performClick(); // the footer row while the list is empty
        Activity add = AppDriver.waitFor(AddCompanyUserActivity.class);
        ((EditText) add.findViewById(R.id.et_phone)).setText("13700000002");
        ((EditText) add.findViewById(R.id.et_name)).setText("张三");
        add.findViewById(R.id.tv_add).performClick();
        // Adding asks for confirmation; `confirm` must find and tap that dialog.
        assertTrue(confirm(add));
        AppDriver.waitFor(EmployListActivity.class);
        AppDriver.waitUntil("member listed", () -> AppDriver.texts(list.findViewById(R.id.rv_employ)).contains("张三"));
        assertTrue(AppDriver.texts(row(list, 0)).contains("13700000002"));
        // The stored work seat count is 1 after one member is added.
        assertEquals(1, UserSp.getInstance().getWorkSnum());

        row(list, 0).performClick();
        Activity edit = AppDriver.waitFor(UpdateEmployActivity.class);
        ((EditText) edit.findViewById(R.id.et_name)).setText("李四");
        edit.findViewById(R.id.tv_modify).performClick();
        assertTrue(confirm(edit));
        AppDriver.waitFor(EmployListActivity.class);
        assertEquals("修改成功", AppDriver.toast());
        AppDriver.waitUntil("renamed in list", () -> AppDriver.texts(list.findViewById(R.id.rv_employ)).contains("李四"));
        synchronized (store) {
            Store.User member = store.userByPhone("13700000002");
            assertEquals("李四", member.name);
            // Reference equality shows the member joined the owner's own company object.
            assertTrue(member.company == store.userByPhone("13700000001").company);
        }
    }

    @Test
    public void addMemberRefusesEmptyFieldsABadPhoneAndNoSeatLeft() {
        row(staffList("13700000003"), 0).performClick();
        Activity add = AppDriver.waitFor(AddCompanyUserActivity.class);
        assertEquals("请输入手机号", submit(add, "", "王五"));
        assertEquals("请输入姓名", submit(add, "13700000004", ""));
        assertEquals("请输入正确的11位手机号", submit(add, "1370000", "王五"));
        // A valid form is refused because the company has no seat left, and no member is stored.
        assertEquals("没有剩余的成员席位，请先购买", submit(add, "13700000004", "王五"));
        synchronized (store) {
            assertTrue(store.members(store.userByPhone("13700000003").company).isEmpty());
        }
    }

    /** A paid user's member list, opened from the Mine tab. */
    private static EmployListActivity staffList(String phone) {
        HomeActivity home = AppDriver.home(phone, true);
        AppDriver.tab(home, R.id.mineRadioButton);
        home.findViewById(R.id.layout_add_member).performClick();
        return AppDriver.waitFor(EmployListActivity.class);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppDriver.settle(100, null);
    }

    private int seats(String owner) {
        synchronized (store) {
            return store.userByPhone(owner).company.seats;
        }
    }

    private static View row(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.rv_employ);
        // An explicit 1080×1920 measure and layout creates the view holders at once, instead of
        // waiting for a frame.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Fills the form, taps 添加 and returns the toast it ends with: a refused form's at once (the
     * member list loading behind may toast later), else the server's after the confirmation.
     */
    private static String submit(Activity add, String phone, String name) {
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        // Reset so `toast()` reports only what this tap shows.
        ShadowToast.reset();
        add.findViewById(R.id.tv_add).performClick();
        // A refused form toasts during the click itself, so it is read before confirming.
        String refused = AppDriver.toast();
        // Called even for a refused form; it returns false when no dialog is open.
        confirm(add);
        if (refused != null) return refused;
        AppDriver.waitUntil("a toast", () -> AppDriver.toast() != null);
        return AppDriver.toast();
    }

    /** Taps the confirm button of the open XDialog, if there is one. */
    private static boolean confirm(Activity a) {
        AppDriver.settle(300, null);
        List<Fragment> fragments = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            // A DialogFragment without a view is skipped; only the first one with a view is
            // confirmed.
            if (f instanceof DialogFragment && f.getView() != null) {
                f.getView().findViewById(R.id.x_btn1).performClick();
                return true;
            }
        }
        return false;
    }
}
