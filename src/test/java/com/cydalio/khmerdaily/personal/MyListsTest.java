/*
 * Sends the app's own request classes through HttpManager to the server returned by TestServer,
 * then opens the list screens and checks that each list reflects those requests. setUp logs in
 * with Session.loginAs so that requests carry the account's token, and it builds a bare Screen to
 * own the requests. Each test must therefore finish its requests before it builds the list
 * activity. The helpers reach a ViewPager page's BaseLoadingRecyclerViewFragment by its index in
 * the support fragment manager. They also lay a list out before reading a row, because rows only
 * exist once layout has run.
 */
package com.cydalio.khmerdaily.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.net.api.news.ApiNewsDetail;
import com.cydalio.khmerdaily.net.api.news.ApiSendComment;
import com.cydalio.khmerdaily.net.api.news.ApiUserAttention;
import com.cydalio.khmerdaily.net.api.news.ApiUserDoLike;
import com.cydalio.khmerdaily.net.api.user.ApiUserShield;
import com.cydalio.khmerdaily.ui.activity.user.ManagerMessageListActivity;
import com.cydalio.khmerdaily.ui.activity.user.MyAttentionListActivity;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

import stubserver.StubServer;

/**
 * Each of my lists shows what the user did on the news screens' requests (a followed
 * author, a blocked one, a collected item, a like, a comment, a read), and unblocking removes one.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    /** The screen the news requests are made from. */
    public static class Screen extends RxAppCompatActivity {
    }

    /**
     * Kept so that tests can read the server's store directly, for example the "shields" list
     * after an unblock.
     */
    private StubServer server;
    /**
     * Passed to every request constructor as its activity. It is built once per test in setUp.
     */
    private RxAppCompatActivity screen;

    @BeforeClass
    public static void pointApp() {
        // Runs once before any test of the class. Its returned server is dropped, and setUp keeps
        // the one each test uses.
        TestServer.start();
    }

    @Before
    public void setUp() {
        server = TestServer.start();
        // Must come before any request or screen, because the requests read the token and uid that
        // this stores on the application.
        Session.loginAs(server, "13800138000");
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @Test
    public void followedAndBlockedAuthorsAreListedAndUnblockingRemovesOne() {
        // Built by hand with String values instead of with map(), whose values are typed Object.
        HashMap<String, String> to = new HashMap<>();
        to.put("toUid", "2");
        act(l -> new ApiUserAttention(l, screen, to, 0));
        act(l -> new ApiUserShield(l, screen, map("shield", "2", "type", "2"), 0));

        // Built only after both act calls have returned, so the first load of each page already
        // sees the follow and the block.
        MyAttentionListActivity activity = Robolectric.buildActivity(MyAttentionListActivity.class).setup().get();
        RecyclerView followed = list(activity, 0);
        // The list fills asynchronously after the activity's request returns, so the count is
        // polled rather than asserted at once.
        TestServer.await(() -> followed.getAdapter().getItemCount() == 1);
        assertEquals("Chan Sophea", text(followed, 0, R.id.tv_userName));
        assertEquals("已关注", text(followed, 0, R.id.tv_state));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Page 2 of the pager is read as fragment 2 of the manager, which relies on the fragments
        // being registered in page order.
        RecyclerView blocked = list(activity, 2);
        TestServer.await(() -> blocked.getAdapter().getItemCount() == 1);
        assertEquals("取消屏蔽", text(blocked, 0, R.id.tv_state));
        // The row exists here because text() on the line before laid the list out. Clicking it
        // sends the unblock request.
        blocked.getLayoutManager().findViewByPosition(0).performClick();
        // Waits on the server's own record instead of the UI, so the unblock is proven to have
        // reached the store.
        TestServer.await(() -> server.store().list("shields").isEmpty());
        // Once the last row is removed, the fragment's loading content view leaves the VISIBLE
        // state. It is awaited because the change follows the reply.
        View content = ((BaseLoadingRecyclerViewFragment) fragments(activity).get(2)).getLoadingContentView();
        TestServer.await(() -> content.getVisibility() != View.VISIBLE);
    }

    @Test
    public void commentsLikesCollectionsAndReadsAreListed() {
        // The two ApiUserDoLike calls differ only in "type". Since the likes and collections pages
        // each expect exactly one item, each type is assumed to land on its own page.
        act(l -> new ApiUserDoLike(l, screen, map("contentId", "102", "type", "1")));
        act(l -> new ApiUserDoLike(l, screen, map("contentId", "103", "type", "2")));
        act(l -> new ApiSendComment(l, screen, map("contentId", "104", "content", "好消息", "replyType", "1"), "1", false));
        // Loading a detail is the only request aimed at the reads page, which expects one item on
        // page 3.
        act(l -> new ApiNewsDetail(l, map("cid", "101"), screen));

        // The "type" extra of 0 is passed as is. Pages 0 to 3 are then read by pager index.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagerMessageListActivity.class).putExtra("type", 0);
        ManagerMessageListActivity activity = Robolectric.buildActivity(ManagerMessageListActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        RecyclerView comments = list(activity, 0);
        // Each page loads when it is first shown, so every page switch below is followed by its
        // own wait.
        TestServer.await(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("好消息", text(comments, 0, R.id.tv_commentContent));
        assertEquals("柬埔寨大米出口增长两成", text(comments, 0, R.id.tv_title));

        pager.setCurrentItem(1);
        RecyclerView likes = list(activity, 1);
        TestServer.await(() -> likes.getAdapter().getItemCount() == 1);
        assertEquals("湄公河旱季水位回升", text(likes, 0, R.id.tv_title));

        pager.setCurrentItem(2);
        RecyclerView collections = list(activity, 2);
        TestServer.await(() -> collections.getAdapter().getItemCount() == 1);
        assertEquals("吴哥窟游客人数创新高", text(collections, 0, R.id.tv_news_title));

        pager.setCurrentItem(3);
        RecyclerView reads = list(activity, 3);
        TestServer.await(() -> reads.getAdapter().getItemCount() == 1);
        assertEquals("金边新机场年内试运行", text(reads, 0, R.id.tv_news_title));
    }

    /** Makes the request as the app does and waits for its reply. */
    private void act(Function<HttpOnNextListener, BaseApi> request) {
        // A one-element array lets the anonymous listener set the flag, since a captured local
        // must be effectively final.
        final boolean[] done = new boolean[1];
        // Only onNext sets the flag, so await returns only once the request has produced a result.
        HttpManager.getInstance().doHttpDeal(request.apply(new HttpOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                done[0] = true;
            }
        }));
        TestServer.await(() -> done[0]);
    }

    /**
     * Reads the arguments as key, value pairs. For example, map("shield", "2", "type", "2") gives
     * {shield=2, type=2}. An odd count throws at keysAndValues[i + 1], and a repeated key keeps
     * its last value.
     */
    private static HashMap<String, Object> map(String... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static List<Fragment> fragments(android.support.v4.app.FragmentActivity activity) {
        // Returns the fragments in the manager's order, which list() takes to be the pager's page
        // order.
        return activity.getSupportFragmentManager().getFragments();
    }

    private static RecyclerView list(android.support.v4.app.FragmentActivity activity, int page) {
        // Throws ClassCastException if the fragment at that index is not a
        // BaseLoadingRecyclerViewFragment.
        return ((BaseLoadingRecyclerViewFragment) fragments(activity).get(page)).getRvHome();
    }

    private static String text(RecyclerView list, int position, int id) {
        // A spec of 0 means UNSPECIFIED in both directions. The layout that follows, at 480 by
        // 1600, is what makes the layout manager create row views.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // findViewByPosition returns null for a row outside the laid-out area, which would end in
        // a NullPointerException here.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }
}
