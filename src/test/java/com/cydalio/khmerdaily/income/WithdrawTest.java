/*
 * Checks the withdrawal screen against the test server: the amounts it offers, the balance it
 * shows, the toasts a request gives and the withdrawals the server stores, then the records screen
 * its button opens. Accounts.freshTaps runs before and after each test, and idle moves the main
 * looper's clock forward between taps. The first test earns a balance of 50 and withdraws 20 with
 * a real name; the second uses a user with no earnings, who may withdraw once but not a second
 * time.
 */
package com.cydalio.khmerdaily.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.user.WithdrawalsActivity2;
import com.cydalio.khmerdaily.ui.activity.user.WithdrawalsListActivity;
import com.cydalio.khmerdaily.ui.fragment.money.WithdrawRecordFragment;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Withdrawing a picked amount, and the withdrawal records by state.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void freshServer() {
        TestServer.start();
        Accounts.freshTaps();
    }

    @After
    public void leaveTapsFresh() {
        Accounts.freshTaps();
    }

    @Test
    public void pickedAmountWithRealNameIsListedInProgressAndAll() {
        int uid = Accounts.loginByWechat("wx-draw", null);
        // Gives the user 50 of balance, which the screen must show as 50.0￥.
        Accounts.earn(uid, "签到奖励", "50", "连续签到1天", System.currentTimeMillis());
        WithdrawalsActivity2 screen = Robolectric.buildActivity(WithdrawalsActivity2.class).setup().get();
        RecyclerView amounts = screen.findViewById(R.id.rv);
        // Four amounts are expected for a user who has earned; the wait covers the server's reply.
        TestServer.await(() -> amounts.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("10元", "20元", "50元", "100元"), Accounts.rows(amounts));
        TextView balance = screen.findViewById(R.id.tv_can_withdrawals_money);
        TestServer.await(() -> "50.0￥".equals(balance.getText().toString()));

        screen.findViewById(R.id.tv_request).performClick();
        // The toast is read straight after the click, with no wait, because the empty name is
        // refused by the screen; the store later holds only the one withdrawal.
        assertEquals("真实姓名不能为空!!!", ShadowToast.getTextOfLatestToast());

        // Lets 2 seconds pass since the last tap before the next one.
        idle(Duration.ofSeconds(2));
        // Child 1 of the laid-out list is the 20元 row, which the stored money of 20 confirms.
        amounts.getChildAt(1).findViewById(R.id.tv_num).performClick();
        ((EditText) screen.findViewById(R.id.et_real_name)).setText("Sok Dara");
        screen.findViewById(R.id.tv_request).performClick();
        TestServer.await(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only this user's stored withdrawals are read: exactly one, with the picked amount and
        // the typed name.
        List<JsonObject> draws = TestServer.server().store().findAll("withdrawals", "userId", uid);
        assertEquals(1, draws.size());
        assertEquals("20", draws.get(0).get("money").getAsString());
        assertEquals("Sok Dara", draws.get(0).get("accountName").getAsString());

        idle(Duration.ofSeconds(1));
        screen.findViewById(R.id.tv_withdrawdes_records).performClick();
        // The records button starts WithdrawalsListActivity; its intent is replayed to build it.
        Intent records = shadowOf(screen).getNextStartedActivity();
        WithdrawalsListActivity list = Robolectric.buildActivity(WithdrawalsListActivity.class, records).setup().get();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) list.findViewById(R.id.viewpager)).getAdapter();
        // Page 0 lists every withdrawal and page 1 those in progress; the new request must appear
        // once in each.
        RecyclerView all = ((WithdrawRecordFragment) pages.getItem(0)).mRecyclerView;
        RecyclerView inProgress = ((WithdrawRecordFragment) pages.getItem(1)).mRecyclerView;
        TestServer.await(() -> all.getAdapter().getItemCount() == 1 && inProgress.getAdapter().getItemCount() == 1);
        // The row text must start with 提现(进行中) and end with | -20, the amount taken.
        assertTrue(Accounts.rows(all).get(0).startsWith("提现(进行中) | "));
        assertTrue(Accounts.rows(inProgress).get(0).endsWith(" | -20"));
    }

    @Test
    public void newUserMayWithdrawTheRedPacketOnceButNotBeyondTheBalance() {
        Accounts.loginByWechat("wx-newbie", null);
        WithdrawalsActivity2 screen = Robolectric.buildActivity(WithdrawalsActivity2.class).setup().get();
        RecyclerView amounts = screen.findViewById(R.id.rv);
        // With no earnings the user gets five amounts, the first 1元.
        TestServer.await(() -> amounts.getAdapter().getItemCount() == 5);
        assertTrue(Accounts.rows(amounts).get(0).equals("1元"));
        ((EditText) screen.findViewById(R.id.et_real_name)).setText("Chan Sophea");

        idle(Duration.ofSeconds(2));
        // No amount is tapped, so the request goes out with whatever the screen has chosen, and
        // succeeds.
        screen.findViewById(R.id.tv_request).performClick();
        TestServer.await(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));

        idle(Duration.ofSeconds(2));
        screen.findViewById(R.id.tv_request).performClick();
        // The same request a second time is refused for lack of balance.
        TestServer.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one withdrawal under this name reaches the store, from the first request.
        assertEquals(1, TestServer.server().store().list("withdrawals").stream()
                .filter(d -> "Chan Sophea".equals(d.get("accountName").getAsString())).count());
    }

    /** Lets the clock run on, as between two taps. */
    private static void idle(Duration time) {
        // idleFor moves the main looper's clock forward and runs anything that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
