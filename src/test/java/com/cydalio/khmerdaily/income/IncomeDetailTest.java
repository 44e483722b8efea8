package com.cydalio.khmerdaily.income;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.user.ProfitDetailActivity;
import com.cydalio.khmerdaily.utils.FormatUtils;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 23: the income pages list the user's incomes of each kind.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeDetailTest {

    private static final long DAY = 24 * 3600 * 1000L;

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void freshServer() {
        TestServer.start();
    }

    @Test
    public void incomePagesListTheServersIncomesOfEachKind() {
        int uid = Accounts.loginByWechat("wx-earner", null);
        long now = System.currentTimeMillis();
        long read = now, answer = now - 3 * DAY, sign = now - 2000;
        Accounts.earn(uid, "阅读奖励", "20", "Mekong ferry back in service", read);
        Accounts.earn(uid, "回答奖励", "15", "Best rice in Battambang?", answer);
        Accounts.earn(uid, "签到奖励", "10", "连续签到1天", sign);

        ProfitDetailActivity profit = Robolectric.buildActivity(ProfitDetailActivity.class).setup().get();
        RecyclerView all = profit.findViewById(R.id.recycler_view);
        TestServer.await(() -> all.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList(row("Mekong ferry back in service", read, "+20"), row("签到奖励", sign, "+10"),
                row("回答奖励", answer, "+15")), Accounts.rows(all));
    }

    /** A row as the income list shows it: its name, time and money. */
    private static String row(String name, long time, String money) {
        return name + " | " + FormatUtils.formatDate(time, "yyyy-MM-dd HH:mm") + " | " + money;
    }
}
