/*
 * Tests that start the app's main screen, switch to its video tab, and follow the user's path to
 * the column lists, the channel menu, the chest box, the video pages, comments and follows. Each
 * test gets a fresh server from freshServer, seeds or inspects its store, and logs in through the
 * store, without the login screen, when it needs a user. Activities are built only through start,
 * which records their controllers so destroyActivities can run them through pause, stop and
 * destroy after each test. Results from the server are polled with TestServer.await, while purely
 * local effects are settled by idling the main looper.
 */
package com.cydalio.khmerdaily.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.model.bean.NewsCommentBean;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.ui.activity.other.LoginActivity2;
import com.cydalio.khmerdaily.ui.activity.other.MainActivity;
import com.cydalio.khmerdaily.ui.activity.video.VideoDetailActivity;
import com.cydalio.khmerdaily.ui.activity.video.VideoItemDetailActivity;
import com.cydalio.khmerdaily.ui.activity.video.VideoPlayActivity;
import com.cydalio.khmerdaily.ui.fragment.news.HomeTabFragmentNews;
import com.cydalio.khmerdaily.ui.fragment.video.HomeVideoLastedFragment2;
import com.cydalio.khmerdaily.ui.fragment.video.NewVideoLittleFragment;
import com.cydalio.khmerdaily.ui.fragment.video.VideoDetailFragment;
import com.cydalio.khmerdaily.ui.view.MyVideoPlayer;
import com.cydalio.khmerdaily.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;
import stubserver.routes.CoceralRoutes;
import stubserver.routes.UserRoutes;
import stubserver.routes.VideoRoutes;

/**
 * The video tab and the video pages, as a user reaches them from the app's main screen, against
 * the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Reassigned before each test to the server that start returns; tests seed it and assert on
     * its store.
     */
    private StubServer server;
    /**
     * Filled only by start, and torn down in destroyActivities.
     */
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void freshServer() {
        server = TestServer.start();
    }

    @After
    public void destroyActivities() {
        // Pending main-thread work runs first; then each activity goes through pause, stop and
        // destroy in lifecycle order.
        idle();
        for (ActivityController<?> controller : mControllers) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void videoTabShowsTheColumnsAndTheChosenColumnsVideosWithMoreOnLoadMore() {
        ViewPager pager = openVideoTab();
        // Four pages, the second titled 柬埔寨; both come from the columns seeded in the store.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("柬埔寨", pager.getAdapter().getPageTitle(1));

        HomeTabFragmentNews column = chooseColumn(pager, "柬埔寨");
        BaseQuickAdapter list = (BaseQuickAdapter) column.getRvHome().getAdapter();
        // The first page holds 10 rows and one load-more brings the total to 13, so the second
        // page adds the remaining three.
        TestServer.await(() -> list.getData().size() == 10);
        assertEquals("金边新机场建设进度", titleOfRow(column.getRvHome(), 0));

        column.getRefreshLayout().autoLoadMore();
        TestServer.await(() -> list.getData().size() == 13);
    }

    @Test
    public void aChannelChosenInTheMenuIsShownAndTheMenuIsKeptForTheNextStart() {
        ViewPager pager = openVideoTab();
        videoTab(pager).getView().findViewById(R.id.tv_add).performClick();
        idle();
        RecyclerView channels = videoTab(pager).getView().findViewById(R.id.rv_channel);
        // If no row shows 美食, food stays null and the click below ends the test with a
        // NullPointerException.
        View food = null;
        for (int i = 0; i < channels.getChildCount(); i++) {
            if (findText(channels.getChildAt(i), "美食") != null) {
                food = channels.getChildAt(i);
            }
        }
        food.performClick();
        idle();
        // Choosing 美食 moves the pager to index 2, the third column.
        assertEquals(2, pager.getCurrentItem());
        // The four-entry menu is saved in shared preferences when a channel is chosen.
        assertEquals(4, SharedPreferencesUtils.getInstance(pager.getContext()).getVideoTabMenu().size());

        // the next start shows the kept menu, not what the server lists now
        server.store().list(VideoRoutes.COLUMNS).remove(3);
        // Asking the server would now give three columns; four shows that the saved menu was used.
        assertEquals(4, openVideoTab().getAdapter().getCount());
    }

    @Test
    public void theChestBoxOfTheVideoTabOpensForALoggedInUserAndThenCountsDown() {
        ViewPager pager = openVideoTab();
        View box = videoTab(pager).getView().findViewById(R.id.fl_open_box);
        TextView timer = videoTab(pager).getView().findViewById(R.id.tv_timer);
        box.performClick();
        // While logged out, a tap only shows the login toast and starts no countdown.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        logIn();
        idle();
        box.performClick();
        // After login the box disables itself and shows the timer once the server has answered.
        TestServer.await(() -> timer.getVisibility() == View.VISIBLE && !box.isEnabled());
        // Exactly one chest record exists for user 1, so the second tap opened the box only once.
        assertEquals(1, server.store().findAll("chests", "userId", 1).size());
        // The prefix checks only hours and minutes, so any seconds value passes.
        assertTrue(timer.getText().toString().startsWith("03:59:"));
    }

    @Test
    public void openingAVideoShowsItsDetailRecommendationsAndCommentsAndHandsItsAddressToThePlayer() {
        HomeTabFragmentNews column = chooseColumn(openVideoTab(), "柬埔寨");
        // Rows exist only after the column's data binds; the first row's click starts the item
        // page, and the captured intent is used to build it.
        TestServer.await(() -> column.getRvHome().getChildCount() > 0);
        rowOf(column.getRvHome(), 0).performClick();
        Intent intent = shadowOf(column.getActivity()).getNextStartedActivity();

        VideoItemDetailActivity page = start(VideoItemDetailActivity.class, intent);
        MyVideoPlayer player = page.findViewById(R.id.videoplayer);
        // The address is compared only once the player has a data source and a current url, since
        // both depend on the detail request.
        TestServer.await(() -> player.dataSourceObjects != null && player.getCurrentUrl() != null);
        assertEquals("https://video.khmerdaily.example/v/204.mp4", player.getCurrentUrl());

        VideoDetailFragment detail = page.getVideoDetailFragment();
        // The fragment's view is read again on every poll because rv_recommments may not exist
        // yet; the four recommendations, the single comment and the title all have to be loaded
        // before the checks below.
        TestServer.await(() -> {
            RecyclerView recommendations = detail.getView().findViewById(R.id.rv_recommments);
            return recommendations != null && recommendations.getAdapter().getItemCount() == 4
                    && detail.getCommentCount() == 1 && "金边新机场建设进度".equals(text(detail.getView(), R.id.tv_title));
        });
        assertEquals("Chan Sophea", text(detail.getView(), R.id.tv_name));
        // the author is nobody's member
        assertEquals(View.GONE, detail.getView().findViewById(R.id.tv_isMember).getVisibility());
        assertEquals("工程进展真快", comments(detail).get(0).getContent());
        // The tip view shows the comment count as text.
        assertEquals("1", page.getTipView().getText().toString());
    }

    @Test
    public void aCommentSentOnAVideoIsListedUnderIt() {
        logIn();
        VideoItemDetailActivity page = openVideo("205");
        VideoDetailFragment detail = page.getVideoDetailFragment();
        // Idling lets the page finish its first main-thread work before the comment field is
        // tapped.
        idle();

        // For a logged-in user the comment field opens a dialog with its own text field and send
        // button; the text is typed and sent there.
        page.findViewById(R.id.et_conmment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_conmment)).setText("好看的河");
        dialog.findViewById(R.id.tv_send).performClick();

        TestServer.await(() -> detail.getCommentCount() == 1);
        assertEquals("好看的河", comments(detail).get(0).getContent());
        // The store holds one comment for content 205, so the comment reached the server and not
        // only the list.
        assertEquals(1, server.store().findAll("comments", "contentId", "205").size());
    }

    @Test
    public void theRecommendedGridPagesOnLoadMoreAndPlaysThePickedVideoThenTheNext() {
        ViewPager pager = openVideoTab();
        HomeVideoLastedFragment2 grid = null;
        // The grid is looked up among the video tab's child fragments; if none is found, grid
        // stays null and the next line throws.
        for (Fragment f : ((NewVideoLittleFragment) videoTab(pager)).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeVideoLastedFragment2) {
                grid = (HomeVideoLastedFragment2) f;
            }
        }
        RecyclerView list = grid.getView().findViewById(R.id.recyclerView);
        // Ten rows and then twenty after one load-more: the grid pages in tens.
        TestServer.await(() -> list.getAdapter().getItemCount() == 10);

        ((SmartRefreshLayout) grid.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        TestServer.await(() -> list.getAdapter().getItemCount() == 20);

        // Idling before the click lets the grid lay out its rows.
        idle();
        // Child 1 is the second row; the play screen starts with that item and then continues
        // through the same list.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(grid.getActivity()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        VideoPlayActivity play = start(VideoPlayActivity.class, intent);
        assertEquals("独立纪念碑航拍", text(play.getWindow().getDecorView(), R.id.tv_title));
        MyVideoPlayer player = play.findViewById(R.id.videoplayer);
        assertEquals("https://video.khmerdaily.example/v/202.mp4", player.getCurrentUrl());

        // at its end the next video of the list plays
        player.onAutoCompletion();
        assertEquals("洞里萨湖日落", text(play.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("https://video.khmerdaily.example/v/203.mp4", player.getCurrentUrl());
    }

    @Test
    public void aRecommendedVideoOpensItsOwnPageForALoggedInUserOnly() {
        VideoItemDetailActivity page = openVideo("204");
        View detail = page.getVideoDetailFragment().getView();
        TestServer.await(() -> detail.findViewById(R.id.rv_recommments) != null
                && ((RecyclerView) detail.findViewById(R.id.rv_recommments)).getChildCount() == 4);
        RecyclerView recommendations = detail.findViewById(R.id.rv_recommments);
        recommendations.getChildAt(0).performClick();
        // Logged out, a recommendation opens the login screen instead of a video page.
        assertEquals(LoginActivity2.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        logIn();
        idle();
        recommendations.getChildAt(0).performClick();
        // Once logged in, the same row starts a different detail screen, which is built from the
        // captured intent.
        VideoDetailActivity other = start(VideoDetailActivity.class, shadowOf(page).getNextStartedActivity());
        MyVideoPlayer player = other.findViewById(R.id.videoplayer);
        RecyclerView list = other.findViewById(R.id.recycler_view);
        // The new page's list has 1 + 4 items, one more than the four recommendations on the page
        // before.
        TestServer.await(() -> player.dataSourceObjects != null && player.getCurrentUrl() != null && list.getAdapter().getItemCount() == 1 + 4);
        assertEquals("https://video.khmerdaily.example/v/205.mp4", player.getCurrentUrl());
        assertEquals("湄公河上的渔民", text(list, R.id.tv_title));
    }

    @Test
    public void pullingUpListsTheNextPageOfComments() {
        // 23 comments are seeded for 205; the first page shows 20 and a load-more adds the
        // remaining 3.
        for (int i = 0; i < 23; i++) {
            JsonObject comment = new JsonObject();
            comment.addProperty("contentId", "205");
            comment.addProperty("replyType", "1");
            comment.addProperty("content", "第" + i + "条");
            server.store().add("comments", comment);
        }
        VideoDetailFragment detail = openVideo("205").getVideoDetailFragment();
        TestServer.await(() -> detail.getCommentCount() == 20);
        detail.getEasyRefreshLayout().autoLoadMore();
        TestServer.await(() -> detail.getCommentCount() == 23);
    }

    @Test
    public void followingTheAuthorOfAVideoIsKeptOnTheServer() {
        // the author of 204, Chan Sophea, is a member of 暹粒旅游商会
        JsonObject member = new JsonObject();
        // A record with state 1 for user 2 in chamber 2002 makes the header show the membership
        // label that the wait below looks for.
        member.addProperty("coceralId", "2002");
        member.addProperty("userId", 2);
        member.addProperty("state", 1);
        server.store().add(CoceralRoutes.APPLIES, member);
        logIn();
        View header = openVideo("204").getVideoDetailFragment().getView();
        TestServer.await(() -> findText(header, "暹粒旅游商会会员") != null);
        assertEquals("关注", text(header, R.id.tv_attention));
        // The button label changes at once; the store is then polled until the follow of user 2
        // arrives.
        header.findViewById(R.id.tv_attention).performClick();
        assertEquals("已关注", text(header, R.id.tv_attention));
        TestServer.await(() -> server.store().find("attentions", "toUid", 2) != null);
        // User 1 has exactly one follow, so the tap sent a single request.
        assertEquals(1, server.store().findAll("attentions", "userId", 1).size());

        // Opening the same video again reads the follow state back from the server.
        View again = openVideo("204").getVideoDetailFragment().getView();
        TestServer.await(() -> findText(again, "暹粒旅游商会会员") != null);
        assertEquals("已关注", text(again, R.id.tv_attention));
    }

    @Test
    public void commentingNeedsALogin() {
        VideoItemDetailActivity page = openVideo("205");
        page.findViewById(R.id.et_conmment).performClick();
        // Dialogs are recorded per test in Robolectric, so a null here means the tap opened no
        // dialog at all while logged out.
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the app's main screen and switches to its video tab; returns the tab's column pager once it has the columns. */
    private ViewPager openVideoTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        // MainActivity.VIDEO is the index of the video tab in the tab widget; clicking it creates
        // the video fragment.
        main.getTabhost().getTabWidget().getChildTabViewAt(MainActivity.VIDEO).performClick();
        // The fragment and its view appear only after the tab switch; the pager is returned only
        // once its adapter has columns.
        TestServer.await(() -> main.getVideoFragment() != null && main.getVideoFragment().getView() != null);
        ViewPager pager = main.getVideoFragment().getView().findViewById(R.id.vp_viewpager);
        TestServer.await(() -> pager.getAdapter().getCount() > 0);
        return pager;
    }

    private static Fragment videoTab(ViewPager pager) {
        // The cast relies on the pager living inside the main screen's view tree, so its context
        // is MainActivity.
        return ((MainActivity) pager.getContext()).getVideoFragment();
    }

    /** Taps the column's title above the pager; returns the column's page once it is shown. */
    private static HomeTabFragmentNews chooseColumn(ViewPager pager, String name) {
        // The title is found by its exact text inside the indicator; after the click the page with
        // the user-visible hint set is taken as the one shown, and its tab name must match. index
        // is used only in the failure message.
        View title = findText(videoTab(pager).getView().findViewById(R.id.magic_indicator), name);
        title.performClick();
        idle();
        int index = pager.getCurrentItem();
        for (Fragment f : videoTab(pager).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragmentNews && f.getUserVisibleHint()) {
                assertEquals(name, ((HomeTabFragmentNews) f).getTabName());
                return (HomeTabFragmentNews) f;
            }
        }
        throw new AssertionError("no page for " + name + " at " + index);
    }

    private VideoItemDetailActivity openVideo(String contentId) {
        // The bean is built from the stored content record, so the intent carries the same data a
        // list row would.
        HomeInfoBean bean = new Gson().fromJson(server.store().find("contents", "contentId", contentId), HomeInfoBean.class);
        return start(VideoItemDetailActivity.class,
                VideoItemDetailActivity.getIntent(RuntimeEnvironment.getApplication(), bean, ""));
    }

    private void logIn() {
        // Logs in as store user 1 the same way Posting.loginAs does, with the uid set to "1"
        // directly.
        JsonObject reply = UserRoutes.login(server.store(), server.store().find(Store.USERS, "id", 1));
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.updateUser(new Gson().fromJson(reply.get("userInfo"), UserBean.class));
        app.updateTokenAndUid(reply.get("token").getAsString(), "1");
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // A null intent builds the activity with its default intent; every controller is recorded
        // before setup so it is always torn down.
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        mControllers.add(controller);
        return controller.setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<NewsCommentBean> comments(VideoDetailFragment detail) {
        List<NewsCommentBean> list = new ArrayList<>();
        // Every adapter item is cast, so an item that is not a NewsCommentBean throws
        // ClassCastException.
        for (Object o : ((BaseQuickAdapter) detail.getRvHome().getAdapter()).getData()) {
            list.add((NewsCommentBean) o);
        }
        return list;
    }

    private static View rowOf(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, and
        // then itemView throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String titleOfRow(RecyclerView list, int position) {
        return text(rowOf(list, position), R.id.tv_news_title);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search returning the first TextView, in child order, whose whole text equals the
     * given text; null if there is none.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs all tasks already queued on the main looper; tasks scheduled later are not run.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
