/*
 * Drives SearchActivity against the test server through its hot words, its search box and the
 * result tabs of its ViewPager. A test types a term, taps the search button and polls with
 * TestServer.await until the tab fragments have views and their adapters hold the expected rows.
 * It then checks the rows, the count the server keeps for the term in HOT_KEYS, and the local
 * search history. The second test lays out the video tab and clicks its only row, then follows the
 * queued intent into VideoPlayActivity.
 */
package com.cydalio.khmerdaily.news;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import com.cydalio.khmerdaily.ui.activity.video.VideoPlayActivity;
import android.app.Activity;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.ui.activity.news.search.SearchActivity;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsItemBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.routes.NewsRoutes;

/**
 * Searching from the hot words and the search box.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends NewsTestBase {

    /**
     * Returns null until the pager has an adapter and the tab's fragment has a view, so it can be
     * polled inside await before the results page is built; callers cast tab 0 rows to CoceralBean
     * and tab 1 rows to NewsItemBean.
     */
    private static BaseQuickAdapter<?, ?> results(ViewPager pager, int tab) {
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        if (tabs == null || tabs.getItem(tab).getView() == null) {
            return null;
        }
        RecyclerView rv = tabs.getItem(tab).getView().findViewById(R.id.rc_search);
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    @Test
    public void aWordListsTheMatchingItemsAndUsersAndIsRemembered() {
        SearchActivity activity = start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        TagFlowLayout hotWords = activity.findViewById(R.id.fl_flowlayout);
        // The hot words come from the server; three must arrive before the first one's text is
        // checked.
        TestServer.await(() -> hotWords.getChildCount() == 3);
        assertEquals("吴哥窟", ((TextView) hotWords.getChildAt(0)).getText().toString());

        ((EditText) activity.findViewById(R.id.ev_search)).setText("Dara");
        click(activity.findViewById(R.id.tv_search));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The null checks come first, so the short-circuit keeps getData() off a tab that is not
        // ready; both tabs must hold exactly one row.
        TestServer.await(() -> results(pager, 0) != null && results(pager, 0).getData().size() == 1
                && results(pager, 1) != null && results(pager, 1).getData().size() == 1);
        assertEquals("Sok Dara", ((CoceralBean) results(pager, 0).getData().get(0)).getName());
        assertEquals("150", ((NewsItemBean) results(pager, 1).getData().get(0)).getHomeInfoBean().contentId);
        // The search itself recorded the term on the server once, in the HOT_KEYS list.
        assertEquals(1, server.store().find(NewsRoutes.HOT_KEYS, "term", "Dara").get("count").getAsInt());

        // Back from the results shows the search page again; idle() lets the posted updates run
        // before the history is read.
        activity.onBackPressed();
        idle();
        RecyclerView history = activity.findViewById(R.id.rv_search_list);
        // The term just searched is the first history entry.
        assertEquals("Dara", ((BaseQuickAdapter<?, ?>) history.getAdapter()).getData().get(0));
    }

    @Test
    public void aVideoFoundBySearchPlaysFromTheResults() {
        SearchActivity activity = start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        ((EditText) activity.findViewById(R.id.ev_search)).setText("金边夜市");
        click(activity.findViewById(R.id.tv_search));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        // Tab 2 holds the video results; the wait ends when its list has one item.
        TestServer.await(() -> tabs != null && tabs.getItem(2).getView() != null
                && ((RecyclerView) tabs.getItem(2).getView().findViewById(R.id.rc_search)).getAdapter().getItemCount() == 1);
        RecyclerView videos = tabs.getItem(2).getView().findViewById(R.id.rc_search);
        // Without a layout pass the list has no child views, so getChildAt(0) would return null.
        layout(videos);
        click(videos.getChildAt(0));

        // The click only queues an intent; startNext builds the activity it names, and the player
        // must not finish itself during setup.
        Activity player = startNext(activity);
        assertTrue(player instanceof VideoPlayActivity);
        assertFalse(player.isFinishing());
    }
}
