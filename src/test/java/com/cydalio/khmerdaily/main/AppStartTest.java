/*
 * Tests app start for a new user. The guide shows once, forwards to the main screen, and skips
 * itself on later starts. The main screen's tabs load their fragments and the news columns from
 * the server. The startup replies for sharing and app info are saved for later use. The server
 * returned by TestServer.start is kept, so a test can read the seeded data or change it before the
 * activity makes its requests.
 */
package com.cydalio.khmerdaily.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TabWidget;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.model.ShareAppBean;
import com.cydalio.khmerdaily.ui.activity.other.GuideActivity;
import com.cydalio.khmerdaily.ui.activity.other.MainActivity;
import com.cydalio.khmerdaily.ui.dialog.PostBottomDialog;
import com.cydalio.khmerdaily.ui.fragment.found.FoundFragment;
import com.cydalio.khmerdaily.ui.fragment.news.HomeFragment;
import com.cydalio.khmerdaily.ui.fragment.user.UserFragment2;
import com.cydalio.khmerdaily.ui.fragment.video.NewVideoLittleFragment;
import com.cydalio.khmerdaily.utils.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import stubserver.routes.MainRoutes;
import stubserver.routes.NewsRoutes;

/**
 * The launcher and the main screen, as a new user starts the app against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Set in freshServer before every test. Tests compare screen content with it and edit it
     * before a screen starts.
     */
    private StubServer server;

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void freshServer() {
        server = TestServer.start();
    }

    @Test
    public void firstStartShowsTheGuideAndItsButtonOpensTheMainScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertFalse(guide.isFinishing());
        // The guide has three pages.
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.vp_view_pager)).getAdapter().getCount());

        guide.findViewById(R.id.tv_go).performClick();
        // Pressing the guide's go button opens the main screen and finishes the guide.
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // A second guide created after the first visit finishes at once and forwards straight to
        // the main screen. The first visit is remembered beyond that one activity instance.
        GuideActivity later = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(later.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMainScreenShowsItsTabsWithTheServersContent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TabWidget tabs = main.getTabhost().getTabWidget();
        assertEquals(5, tabs.getTabCount());

        // The expected title of the first page is read from the seeded columns, not hard-coded.
        String firstColumn = server.store().list(NewsRoutes.COLUMNS).get(0).get("name").getAsString();
        // The news fragment, its view and its pager adapter appear only after startup and the
        // column request. Each step is null-checked so the poll does not throw while they are
        // missing.
        TestServer.await(() -> main.getNewsFragment() != null
                && main.getNewsFragment().getView().findViewById(R.id.vp_viewpager) != null
                && ((ViewPager) main.getNewsFragment().getView().findViewById(R.id.vp_viewpager)).getAdapter().getCount() > 0);
        ViewPager pager = main.getNewsFragment().getView().findViewById(R.id.vp_viewpager);
        assertEquals(firstColumn, pager.getAdapter().getPageTitle(0).toString());

        // Each tab's fragment exists only after its tab is clicked, so every click is followed by
        // a wait.
        tabs.getChildTabViewAt(MainActivity.VIDEO).performClick();
        TestServer.await(() -> main.getVideoFragment() != null);
        tabs.getChildTabViewAt(MainActivity.FOUND).performClick();
        TestServer.await(() -> current(main) instanceof FoundFragment);
        tabs.getChildTabViewAt(MainActivity.MINE).performClick();
        TestServer.await(() -> main.getUserFragment() != null);
        assertTrue(main.getVideoFragment() instanceof NewVideoLittleFragment);
        assertTrue(main.getUserFragment() instanceof UserFragment2);

        tabs.getChildTabViewAt(MainActivity.CREATE).performClick();
        // The CREATE tab opens a bottom dialog instead of switching pages.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof PostBottomDialog && menu.isShowing());
        // The current tab stays on MINE after the dialog opens.
        assertEquals(MainActivity.MINE, main.getTabhost().getCurrentTab());
    }

    @Test
    public void theShareControlAndAppInfoRepliesAreStored() {
        // The parameter is changed in the store before MainActivity starts, so the startup request
        // reads "0".
        server.store().find(MainRoutes.PARAMS, "paramKey", "REPEAT_PYQ").addProperty("paramValue", "0");
        // SHARE_BY_SYSTEM is static and keeps its value between tests. Setting it to false here
        // means only the reply handled in this test can turn it true.
        MainActivity.SHARE_BY_SYSTEM = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(main);
        TestServer.await(() -> MainActivity.SHARE_BY_SYSTEM
                && !prefs.getString("AppInfo1").isEmpty() && !prefs.getString("AppInfo2").isEmpty());
        // AppInfo2 holds the saved reply as JSON. Parsing it back shows the full shareApplist was
        // kept, and its size matches the type-2 record in the store.
        ShareAppBean info = new Gson().fromJson(prefs.getString("AppInfo2"), ShareAppBean.class);
        assertNotNull(info.shareApplist);
        assertEquals(server.store().find(MainRoutes.APP_INFOS, "type", "2").getAsJsonArray("shareApplist").size(),
                info.shareApplist.size());
    }

    /**
     * Finds the fragment shown for the current tab, looked up by the tab's tag.
     */
    private static Object current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(main.getTabhost().getCurrentTabTag());
    }
}
