/*
 * Tests the message lists of the user logged in as 13800138000 against the test server. setUp and
 * comment switch the login to 012345678, send a follow and comments through the app's own request
 * classes, then switch back, so each test starts with other people's actions stored. act runs one
 * request and blocks until done's onNext sets the shared finished flag, so requests never overlap.
 * texts lays a list out at 480 by 3200 and reads each bound row as its name and body, which the
 * tests compare with the expected rows.
 */
package com.cydalio.khmerdaily.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.net.api.news.ApiSendComment;
import com.cydalio.khmerdaily.net.api.news.ApiUserAttention;
import com.cydalio.khmerdaily.ui.activity.user.CheckJoinCoceralActivity;
import com.cydalio.khmerdaily.ui.activity.user.MyMessageActivity;
import com.cydalio.khmerdaily.ui.activity.user.MyMessageListActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubserver.StubServer;
import stubserver.routes.NewsRoutes;
import stubserver.routes.PersonalRoutes;

/**
 * The messages show what others did to the user (a follow, a comment on an article, a
 * request to join the user's chamber, which opens for review) beside the system's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** The screen the other user's requests are made from. */
    public static class Screen extends RxAppCompatActivity {
    }

    /**
     * Assigned in setUp; the tests and helpers write to its store.
     */
    private StubServer server;

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        server = TestServer.start();
        // Chan Sophea follows Sok Dara and comments on his article
        Session.loginAs(server, "012345678");
        // A bare activity, built and set up, to pass to the request constructors.
        RxAppCompatActivity screen = Robolectric.buildActivity(Screen.class).setup().get();
        HashMap<String, String> to = new HashMap<>();
        // The follow is addressed to user 1, the account the message screens are later opened as.
        to.put("toUid", "1");
        act(new ApiUserAttention(done, screen, to, 0));
        comment("写得好");
    }

    /** Chan Sophea comments on Sok Dara's article; then the app is Sok Dara's again. */
    private void comment(String text) {
        Session.loginAs(server, "012345678");
        RxAppCompatActivity screen = Robolectric.buildActivity(Screen.class).setup().get();
        HashMap<String, Object> comment = new HashMap<>();
        // Comments on content 101 with reply type 1.
        comment.put("contentId", "101");
        comment.put("content", text);
        comment.put("replyType", "1");
        act(new ApiSendComment(done, screen, comment, "1", false));
        // Switches the login back, so whichever screen opens next shows the messages of
        // 13800138000.
        Session.loginAs(server, "13800138000");
    }

    @Test
    public void messagesShowWhatOthersDid() {
        MyMessageListActivity activity = Robolectric.buildActivity(MyMessageListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rc_myMessage);
        // with the seeded comment of Chan Sophea on the same article
        TestServer.await(() -> list.getAdapter().getItemCount() == 4);
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("Chan Sophea 关注了你"));
        assertTrue(texts.toString(), texts.contains("Chan Sophea 写得好"));
        assertTrue(texts.toString(), texts.contains("高棉日报 签到、阅读、分享都能领取金币奖励"));
    }

    @Test
    public void aRefreshAfterTheServerDroppedEveryMessageEmptiesTheList() {
        MyMessageListActivity activity = Robolectric.buildActivity(MyMessageListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rc_myMessage);
        TestServer.await(() -> list.getAdapter().getItemCount() == 4);
        for (String messages : new String[]{PersonalRoutes.SYSTEM_MESSAGES, NewsRoutes.COMMENTS, NewsRoutes.ATTENTIONS}) {
            // Empties the stored lists in place, without restarting the server, so only the
            // refresh can bring the change to the screen.
            server.store().list(messages).clear();
        }
        ((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh)).autoRefresh();
        // On an empty reply the list must drop its old rows rather than keep them.
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aRequestToJoinMyChamberOpensForReview() {
        JsonObject chamber = new JsonObject();
        chamber.addProperty("name", "金边华商会");
        // The chamber belongs to user 1, so a request to join it is a message for the logged-in
        // user.
        chamber.addProperty("userId", 1);
        server.store().add("coceral", chamber);
        JsonObject apply = new JsonObject();
        // The id is read from the same object just added, so store.add must set it there.
        apply.addProperty("coceralId", chamber.get("id").getAsLong());
        apply.addProperty("userId", 2);
        apply.addProperty("name", "Chan Sophea");
        apply.addProperty("phone", "012345678");
        // State 0 must show as 待审核 on the review screen, and 1 as 已通过 after the pass.
        apply.addProperty("state", 0);
        apply.addProperty("createTime", System.currentTimeMillis());
        server.store().add("coceralApplies", apply);

        MyMessageListActivity activity = Robolectric.buildActivity(MyMessageListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rc_myMessage);
        // The pending request adds a fifth row.
        TestServer.await(() -> list.getAdapter().getItemCount() == 5);
        // The request's row is found by its text, not by a fixed position.
        View request = list.getLayoutManager().findViewByPosition(texts(list).indexOf("Chan Sophea 申请加入金边华商会"));
        request.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        CheckJoinCoceralActivity check = Robolectric.buildActivity(CheckJoinCoceralActivity.class, opened).setup().get();
        TextView state = check.findViewById(R.id.tv_state);
        TestServer.await(() -> "待审核".equals(state.getText().toString()));
        assertEquals("012345678", ((TextView) check.findViewById(R.id.tv_phone)).getText().toString());

        check.findViewById(R.id.tv_pass).performClick();
        TestServer.await(() -> "已通过".equals(state.getText().toString()));
        // Read from the object added above, so the pass must change that very object in the store.
        assertEquals(1, apply.get("state").getAsInt());
        // Once decided, the ll_check block is hidden.
        assertEquals(View.GONE, check.findViewById(R.id.ll_check).getVisibility());
    }

    @Test
    public void clearedMessagesStayClearedAndNewOnesShow() {
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rc_myMessage);
        TestServer.await(() -> list.getAdapter().getItemCount() == 4);
        // The count is checked straight after the tap, with no wait, so clearing must empty the
        // list at once.
        Session.tap(activity.findViewById(R.id.tv_right_option));
        assertEquals(0, list.getAdapter().getItemCount());

        // A comment sent after the clearing, as 012345678; comment logs back in as 13800138000
        // afterwards.
        comment("还想看更多");
        MyMessageActivity again = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        RecyclerView relisted = again.findViewById(R.id.rc_myMessage);
        // A new screen shows only the comment sent after clearing, so the earlier messages stay
        // cleared.
        TestServer.await(() -> relisted.getAdapter().getItemCount() == 1);
        assertEquals("Chan Sophea 还想看更多", texts(relisted).get(0));
    }

    /**
     * A one-element array holds the flag that done sets and the await in act reads; act resets it
     * to false before each request.
     */
    private final boolean[] finished = new boolean[1];
    /**
     * Field initializers run when the test instance is built, before setUp, so done is ready for
     * the requests setUp sends.
     */
    private final HttpOnNextListener<Object> done = new HttpOnNextListener<Object>() {
        @Override
        public void onNext(Object o) {
            finished[0] = true;
        }
    };

    private void act(com.zhxu.library.api.BaseApi api) {
        finished[0] = false;
        HttpManager.getInstance().doHttpDeal(api);
        // Returns only once onNext has run for this request.
        TestServer.await(() -> finished[0]);
    }

    /** "name text" of each row, in order. */
    private static List<String> texts(RecyclerView list) {
        // Measuring and laying out at 480 by 3200 binds the rows, so findViewByPosition finds
        // them; a row lying beyond that height would come back null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 3200);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            // Message rows keep their text in tv_content, comment rows in tv_commentContent.
            TextView body = row.findViewById(R.id.tv_content) != null ? row.findViewById(R.id.tv_content)
                    : row.findViewById(R.id.tv_commentContent);
            texts.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " " + body.getText());
        }
        return texts;
    }
}
