/*
 * Tests the news tab of MainActivity: paging and refreshing a column, recreating the screen, the
 * channel menu, login-gated items and columns, ads, removing a row, and the chest. Helpers such as
 * start, click, layout, idle, login, records, recreateLast and startNext come from NewsTestBase.
 * page() and items() are re-read on every call, so they always follow whichever column the pager
 * is showing. Rows are found by contentId instead of position, which keeps lookups correct when
 * pinned items or paging shift the order.
 */
package com.cydalio.khmerdaily.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.cydalio.khmerdaily.ui.activity.WebViewActivityForDetail;
import com.cydalio.khmerdaily.ui.activity.news.NewsDetailActivity2;
import com.cydalio.khmerdaily.ui.activity.other.LoginActivity2;
import com.cydalio.khmerdaily.ui.activity.other.MainActivity;
import com.cydalio.khmerdaily.ui.adapter.HomeViewPagerAdapter;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsItemBean;
import com.cydalio.khmerdaily.ui.fragment.news.HomeTabFragmentNews;
import com.cydalio.khmerdaily.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.routes.NewsRoutes;

/**
 * The news tab of the main screen, its column pages and the channel menu.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends NewsTestBase {

    private MainActivity mMain;
    private ViewPager mPager;

    private void openHome() {
        mMain = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        mPager = mMain.findViewById(R.id.vp_viewpager);
        // The tab is ready once it has six columns, a current page, and the first page of ten
        // items.
        TestServer.await(() -> mPager.getAdapter().getCount() == 6 && page() != null && items().size() == 10);
    }

    private HomeTabFragmentNews page() {
        return ((HomeViewPagerAdapter) mPager.getAdapter()).getCurrentFragment();
    }

    private List<?> items() {
        return ((BaseQuickAdapter<?, ?>) page().getRvHome().getAdapter()).getData();
    }

    /** The feed row of the item, laid out. */
    private View row(String contentId) {
        // View holders exist only after layout, so the list is laid out before positions are
        // looked up. An unknown contentId fails the test instead of returning null.
        RecyclerView rv = page().getRvHome();
        layout(rv);
        for (int i = 0; i < items().size(); i++) {
            if (contentId.equals(((NewsItemBean) items().get(i)).getHomeInfoBean().contentId)) {
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row for " + contentId);
    }

    @Test
    public void aColumnListsItsItemsRefreshesAndLoadsTheNextPage() {
        openHome();
        assertEquals("推荐", mPager.getAdapter().getPageTitle(0));
        TextView search = mMain.findViewById(R.id.tv_search);
        TestServer.await(() -> "吴哥窟".equals(search.getHint().toString()));
        // the pinned item first
        assertEquals("101", ((NewsItemBean) items().get(0)).getHomeInfoBean().contentId);

        // Loading more appends the next three items: 10 + 3 = 13.
        page().getRefreshLayout().autoLoadMore();
        TestServer.await(() -> items().size() == 13);

        // A refresh replaces the list with a new first page. It shows the banner with the count
        // and goes back to ten items.
        page().getRefreshLayout().autoRefresh();
        TextView banner = mMain.findViewById(R.id.nrb_refresh_banner);
        TestServer.await(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals("为您推荐了10条新内容", banner.getText().toString());
        assertEquals(10, items().size());

        click(row("102"));
        Intent detail = shadowOf(mMain).getNextStartedActivity();
        assertEquals(NewsDetailActivity2.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("articleId"));
    }

    @Test
    public void aRecreatedMainScreenListsItsColumnAgain() {
        openHome();
        // recreateLast returns the new MainActivity. The pager is found again because the old view
        // belongs to the destroyed instance.
        mMain = (MainActivity) recreateLast();
        mPager = mMain.findViewById(R.id.vp_viewpager);
        TestServer.await(() -> page() != null && items().size() == 10);
        assertEquals("推荐", page().getTabName());
    }

    @Test
    public void theChannelMenuRemovesAColumnAndOpensAnother() {
        openHome();
        click(mMain.findViewById(R.id.iv_add));
        assertTrue(mMain.getNewsFragment().isMenuOpen());
        RecyclerView channels = mMain.findViewById(R.id.rv_channel);
        layout(channels);
        // tv_edit switches the channel list into edit mode, and clicking a row in that mode
        // removes it.
        click(channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit));
        // 推荐, 柬埔寨, 国际 ... : the third of my channels leaves them
        layout(channels);
        click(channels.findViewHolderForAdapterPosition(3).itemView);
        layout(channels);
        click(channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit));
        layout(channels);
        // now 推荐, 柬埔寨, 财经 ...: choosing 财经 closes the menu on its page
        click(channels.findViewHolderForAdapterPosition(3).itemView);

        // Five pages remain, and the menu closes on 财经. The saved menu still holds six entries,
        // with the removed 国际 last and of item type 4.
        assertTrue(!mMain.getNewsFragment().isMenuOpen());
        assertEquals(5, mPager.getAdapter().getCount());
        assertEquals("财经", mPager.getAdapter().getPageTitle(mPager.getCurrentItem()));
        List<HomeTabBean> saved = SharedPreferencesUtils.getInstance(mMain).getNewsTabMenu();
        assertEquals(6, saved.size());
        assertEquals("国际", saved.get(5).getName());
        assertEquals(4, saved.get(5).getItemType());
    }

    @Test
    public void aPrivateItemAndTheGoldenChannelNeedALogin() {
        openHome();
        // When logged out, a private item only shows the login toast and starts nothing.
        click(row("106"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mMain).getNextStartedActivity());

        // Moving to column 4 while logged out snaps the pager back to 0 and opens the login
        // screen.
        mPager.setCurrentItem(4);
        idle();
        assertEquals(0, mPager.getCurrentItem());
        assertEquals(LoginActivity2.class.getName(), shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());

        // After login, the same row opens the detail screen. The test waits because the launch may
        // follow a request.
        login(1);
        click(row("106"));
        TestServer.await(() -> shadowOf(mMain).peekNextStartedActivity() != null);
        assertEquals("106", shadowOf(mMain).getNextStartedActivity().getStringExtra("articleId"));
    }

    @Test
    public void anAdOpensItsPageInTheWebView() {
        openHome();
        click(row("199"));
        WebViewActivityForDetail page = (WebViewActivityForDetail) startNext(mMain);
        WebView webView = page.findViewById(R.id.webView);
        // The ad row opens its link inside the app's WebView screen.
        assertEquals("https://www.khmerdaily.example/vip", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aRowIsDroppedFromItsOwnColumnOnly() {
        openHome();
        mPager.setCurrentItem(1);
        TestServer.await(() -> items().size() == 3);
        // A reference to the second column's list is kept, so it can be checked after a row is
        // removed elsewhere.
        List<?> cambodia = items();
        mPager.setCurrentItem(0);
        idle();
        click(row("108").findViewById(R.id.iv_item_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_deleteType1));
        // Removing row 108 from the first column leaves nine items there, while the list held for
        // 柬埔寨 still has three. The columns do not share one list.
        assertEquals(9, items().size());
        assertEquals(3, cambodia.size());
    }

    @Test
    public void anAddedColumnOpensWithItsOwnGate() {
        openHome();
        click(mMain.findViewById(R.id.iv_add));
        RecyclerView channels = mMain.findViewById(R.id.rv_channel);
        layout(channels);
        click(channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit));
        // 国际, then 财经, leave my channels; closing leaves 推荐, 柬埔寨, 黄金频道, 商会
        for (int i = 0; i < 2; i++) {
            layout(channels);
            click(channels.findViewHolderForAdapterPosition(3).itemView);
        }
        click(mMain.findViewById(R.id.iv_close));
        // Two columns were removed, so closing the menu leaves four pages.
        assertEquals(4, mPager.getAdapter().getCount());

        click(mMain.findViewById(R.id.iv_add));
        layout(channels);
        // 财经 comes back as the fifth of my channels and is chosen
        click(channels.findViewHolderForAdapterPosition(6).itemView);
        layout(channels);
        click(channels.findViewHolderForAdapterPosition(5).itemView);
        assertEquals("财经", mPager.getAdapter().getPageTitle(mPager.getCurrentItem()));
        // Opening 财经 starts no login screen, so its gate is not the one the golden channel uses.
        assertNull(shadowOf(mMain).getNextStartedActivity());
        TestServer.await(() -> page() != null && items().size() == 2);

        mPager.setCurrentItem(2);
        idle();
        // The golden channel at page 2 still needs a login. The pager returns to page 4, where 財经
        // was showing, not to page 0.
        assertEquals(4, mPager.getCurrentItem());
        assertEquals(LoginActivity2.class.getName(), shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theChestOpensOnce() {
        // Logged in as user 1 before the home tab opens, so the chest request is made for that
        // user.
        login(1);
        openHome();
        click(mMain.findViewById(R.id.fl_open_box));
        TextView timer = mMain.findViewById(R.id.tv_timer);
        // Opening the chest starts a countdown shown from 03:59 down, and exactly one chest record
        // is stored for user 1.
        TestServer.await(() -> timer.getVisibility() == View.VISIBLE && timer.getText().toString().startsWith("03:59"));
        assertEquals(1, records(NewsRoutes.CHESTS, 1).size());
    }
}
