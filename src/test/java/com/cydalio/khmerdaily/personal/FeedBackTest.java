/*
 * Exercises FeedBackActivity with a user logged in through Session against a new server per test.
 * The first test waits for the one feedback row the list loads at start, sends a new one and waits
 * for the expected toast and a cleared content field, refreshes to see two rows, then clicks the
 * second row and builds FeedBackResultActivity from the queued intent to wait for its reply text.
 * The second test checks the toast given for an empty content field and for an empty contact
 * field, and that the store still holds only the feedback it started with.
 */
package com.cydalio.khmerdaily.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.user.FeedBackActivity;
import com.cydalio.khmerdaily.ui.activity.user.FeedBackResultActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;
import stubserver.routes.PersonalRoutes;

/**
 * Feedback is sent from the first tab, listed on the second, and a listed one opens with
 * its reply.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    private StubServer server;
    private FeedBackActivity activity;

    /**
     * Runs once before any per-test set-up; the returned server is dropped.
     */
    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        // The login comes before the activity is built, so the list it loads on its own at start
        // is this user's.
        server = TestServer.start();
        Session.loginAs(server, "13800138000");
        activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    @Test
    public void sentFeedbackIsListedAndAnsweredOneOpensWithItsReply() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Before anything is sent the list holds one row from the server.
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);

        ((EditText) activity.findViewById(R.id.et_feedBackPhone)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.et_feedBackContent)).setText("希望增加夜间模式");
        Session.tap(activity.findViewById(R.id.tv_postQuestion));
        TestServer.await(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        // The content field is emptied once the send succeeds, so an empty field shows the form
        // was reset.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_feedBackContent)).getText().toString());

        ((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh)).autoRefresh();
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // measure(0, 0) leaves both sizes unspecified; the 480 by 1600 layout then gives both rows
        // views for findViewByPosition.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertEquals("希望增加夜间模式", text(list, 0, R.id.tv_aContent));

        // Row 1 is the older feedback, the one whose result page shows a reply.
        list.getLayoutManager().findViewByPosition(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedBackResultActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the queued intent, so the result page gets whatever extras the row click put
        // on it.
        FeedBackResultActivity result = Robolectric.buildActivity(FeedBackResultActivity.class, opened).setup().get();
        TextView reply = result.findViewById(R.id.tv_resultContent);
        TestServer.await(() -> reply.getText().toString().startsWith("感谢反馈"));
    }

    @Test
    public void feedbackWithAnEmptyFieldIsRefused() {
        ((EditText) activity.findViewById(R.id.et_feedBackPhone)).setText("13800138000");
        // The content field is still empty, so the tap is refused with a toast and nothing is
        // sent.
        Session.tap(activity.findViewById(R.id.tv_postQuestion));
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_feedBackPhone)).setText("");
        ((EditText) activity.findViewById(R.id.et_feedBackContent)).setText("希望增加夜间模式");
        Session.tap(activity.findViewById(R.id.tv_postQuestion));
        // Each empty field has its own toast; content is checked with the contact filled and the
        // contact with the content filled.
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());

        // Neither refused tap added a record, so the one record present at the start is still the
        // only one.
        List<JsonObject> feedbacks = server.store().list(PersonalRoutes.FEEDBACKS);
        assertEquals(1, feedbacks.size());
        assertTrue(feedbacks.get(0).get("content").getAsString().startsWith("视频播放"));
    }

    /**
     * The list must have been laid out first, since findViewByPosition only returns views that
     * exist.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }
}
