/*
 * Checks the income screens against incomes put straight into the server's store. The first test
 * logs in a new user and adds a reading, an answering and a sign-in income at distinct times. It
 * then reads the list on each of MoneyDetailActivity's four pages and the single list of
 * ProfitDetailActivity, comparing every row with the text row builds. The second test opens the
 * screen with no incomes and follows its empty-state link to MainActivity.
 */
package com.cydalio.khmerdaily.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.other.MainActivity;
import com.cydalio.khmerdaily.ui.activity.user.MoneyDetailActivity;
import com.cydalio.khmerdaily.ui.activity.user.ProfitDetailActivity;
import com.cydalio.khmerdaily.ui.fragment.money.IncomeRecordFragment;
import com.cydalio.khmerdaily.ui.fragment.money.NewsIncomeFragment;
import com.cydalio.khmerdaily.ui.fragment.money.OtherIncomeFragment;
import com.cydalio.khmerdaily.ui.fragment.money.RealtimeIncomeFragment;
import com.cydalio.khmerdaily.utils.FormatUtils;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The income pages list the user's incomes of each kind.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeDetailTest {

    /**
     * One day in milliseconds.
     */
    private static final long DAY = 24 * 3600 * 1000L;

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
    public void incomePagesListTheServersIncomesOfEachKind() {
        int uid = Accounts.loginByWechat("wx-earner", null);
        long now = System.currentTimeMillis();
        // These times give the order read (now), then sign (2 s earlier), then answer (3 days
        // earlier), and every expected list below follows this newest-first order.
        long read = now, answer = now - 3 * DAY, sign = now - 2000;
        Accounts.earn(uid, "阅读奖励", "20", "Mekong ferry back in service", read);
        Accounts.earn(uid, "回答奖励", "15", "Best rice in Battambang?", answer);
        Accounts.earn(uid, "签到奖励", "10", "连续签到1天", sign);

        Accounts.Screen mine = Robolectric.buildActivity(Accounts.Screen.class).setup().get();
        // newIntent starts the screen from mine rather than returning an intent, so the test picks
        // up the started intent and builds the activity from it.
        MoneyDetailActivity.newIntent(mine);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        MoneyDetailActivity detail = Robolectric.buildActivity(MoneyDetailActivity.class, opened).setup().get();
        // getItem is used to reach the page fragments; the test then reads and waits on their
        // lists, so it relies on these being the fragments the pager shows.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter();
        RecyclerView realtime = ((RealtimeIncomeFragment) pages.getItem(0)).mRecyclerView;
        RecyclerView news = ((NewsIncomeFragment) pages.getItem(1)).mRecyclerView;
        RecyclerView other = ((OtherIncomeFragment) pages.getItem(2)).mRecyclerView;
        RecyclerView record = ((IncomeRecordFragment) pages.getItem(3)).mRecyclerView;
        // Each page loads on its own, so the test waits until all four counts match.
        TestServer.await(() -> realtime.getAdapter().getItemCount() == 1 && news.getAdapter().getItemCount() == 1
                && other.getAdapter().getItemCount() == 2 && record.getAdapter().getItemCount() == 3);
        // The realtime and news pages show only the reading income, by its title. The other page
        // shows sign-in and answer by typeName, and the record page shows all three by
        // moneyTypeName.
        assertEquals(Arrays.asList(row("Mekong ferry back in service", read, "+20")), Accounts.rows(realtime));
        assertEquals(Arrays.asList(row("Mekong ferry back in service", read, "+20")), Accounts.rows(news));
        assertEquals(Arrays.asList(row("签到奖励", sign, "+10"), row("回答奖励", answer, "+15")), Accounts.rows(other));
        assertEquals(Arrays.asList(row("金币", read, "+20"), row("金币", sign, "+10"), row("金币", answer, "+15")),
                Accounts.rows(record));

        // ProfitDetailActivity, built without an intent, lists all three incomes: the reading one
        // by its title and the others by typeName.
        ProfitDetailActivity profit = Robolectric.buildActivity(ProfitDetailActivity.class).setup().get();
        RecyclerView all = profit.findViewById(R.id.recycler_view);
        TestServer.await(() -> all.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList(row("Mekong ferry back in service", read, "+20"), row("签到奖励", sign, "+10"),
                row("回答奖励", answer, "+15")), Accounts.rows(all));
    }

    @Test
    public void emptyIncomePageOffersToGoEarning() {
        Accounts.loginByWechat("wx-no-income", null);
        MoneyDetailActivity detail = Robolectric.buildActivity(MoneyDetailActivity.class).setup().get();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter();
        RealtimeIncomeFragment realtime = (RealtimeIncomeFragment) pages.getItem(0);
        // With no incomes, the realtime page shows its empty holder once the reply arrives.
        TestServer.await(() -> realtime.mEmptyHolder.getVisibility() == View.VISIBLE);

        // The tv_moneyNow link starts MainActivity and finishes the detail screen.
        realtime.tv_moneyNow.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    /** A row as the income list shows it: its name, time and money. */
    private static String row(String name, long time, String money) {
        // This joins the parts with " | " as Accounts.rows does, with the time formatted to the
        // minute.
        return name + " | " + FormatUtils.formatDate(time, "yyyy-MM-dd HH:mm") + " | " + money;
    }
}
