/*
 * Checks two membership screens with Session logged in on a new server per test. VipActivity's
 * Banner is polled until its inner ViewPager has an adapter, which must hold two pages, and its
 * channel list until it holds two rows; the first row's title is read after a manual layout. On
 * MemberUpdateActivity one level is tapped and the queued intent builds MemberUpdateGoldActivity,
 * whose title is checked.
 */
package com.cydalio.khmerdaily.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.user.MemberUpdateActivity;
import com.cydalio.khmerdaily.ui.activity.user.MemberUpdateGoldActivity;
import com.cydalio.khmerdaily.ui.activity.user.VipActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The membership page shows the server's banners and the items of its channel; the
 * member upgrade page opens the page of the level chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

    private StubServer server;

    /**
     * Runs once before any per-test set-up; the returned server is dropped.
     */
    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        server = TestServer.start();
        // Logged in before any activity is built, so both screens load as this user.
        Session.loginAs(server, "012345678");
    }

    @Test
    public void vipPageShowsTheServersBannersAndChannelItems() {
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertEquals("VIP频道", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        Banner banner = activity.findViewById(R.id.banner);
        // The banner's first child is cast to its ViewPager; its adapter is only set once banner
        // data arrives, so await polls for it.
        TestServer.await(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // The channel list is looked up inside the view with the viewpager id, by rv_home.
        RecyclerView items = activity.findViewById(R.id.viewpager).findViewById(R.id.rv_home);
        TestServer.await(() -> items.getAdapter().getItemCount() == 2);
        // measure(0, 0) leaves sizes unspecified; the 480 by 1600 layout then gives the rows views
        // for findViewByPosition.
        items.measure(0, 0);
        items.layout(0, 0, 480, 1600);
        assertEquals("黄金价格走势分析", ((TextView) items.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tv_news_title)).getText().toString());
    }

    @Test
    public void upgradeOpensTheChosenLevel() {
        MemberUpdateActivity activity = Robolectric.buildActivity(MemberUpdateActivity.class).setup().get();
        // The tap only queues an intent; it names the gold level page.
        Session.tap(activity.findViewById(R.id.rl_upSH));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberUpdateGoldActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the queued intent, so the level page gets the extras the tap put on it before
        // its title is read.
        MemberUpdateGoldActivity level = Robolectric.buildActivity(MemberUpdateGoldActivity.class, opened).setup().get();
        assertEquals("商会会员", ((TextView) level.findViewById(R.id.tv_title)).getText().toString());
    }
}
