/*
 * One end-to-end test drives the notice form as a chamber's owner, then switches the app's session
 * to a member and then to an outsider to check who can see the notice. The posting half fills the
 * form through the Posting helpers, which idle the main looper after each tap so one click is
 * handled before the next step. The reading half builds the member's notice list screen and also
 * queries the server's list and view routes directly. Each loginAs call replaces the app's user
 * and token, so the order of the logins decides whose notices every later read returns.
 */
package com.cydalio.khmerdaily.post;

import static com.cydalio.khmerdaily.post.Posting.confirmPicker;
import static com.cydalio.khmerdaily.post.Posting.pick;
import static com.cydalio.khmerdaily.post.Posting.tap;
import static com.cydalio.khmerdaily.post.Posting.typeContent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.post.PostNoticeActivity;
import com.cydalio.khmerdaily.ui.activity.user.MyNoticeListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A chamber's owner sends a notice to the members of the chamber picked in
 * ChooseMembersDialog; a member finds it first in their notices, a user outside the chamber not.
 */
@RunWith(RobolectricTestRunner.class)
public class PostNoticeTest {

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void aNoticeReachesTheMembersOfThePickedChamber() {
        Posting.loginAs("012210101");
        PostNoticeActivity post = Posting.openFromMenu(R.id.text_post_notice, PostNoticeActivity.class);
        ((EditText) post.findViewById(R.id.edit_gg_title)).setText("七月理事会");
        // Confirming the urgency picker straight away keeps whatever choice its wheels show first;
        // the test does not check which one.
        tap(post.findViewById(R.id.text_gg_urgency));
        confirmPicker();
        tap(post.findViewById(R.id.text_gg_members));
        // pick waits for the chamber's row in the members dialog, and the chosen name must then be
        // written back into the members field.
        pick("金边华商会");
        assertEquals("金边华商会", ((TextView) post.findViewById(R.id.text_gg_members)).getText().toString());
        // The effect of this switch is checked later through the receipt flag of the notice
        // detail.
        tap(post.findViewById(R.id.switch_notice));
        typeContent(post.findViewById(R.id.et_new_content), "七月一日开理事会。");
        tap(post.findViewById(R.id.text_post));
        // The screen finishes itself on a successful post, so isFinishing is the signal that the
        // request came back.
        TestServer.await(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // From here on the session is the member's, so the list screen below loads that member's
        // notices.
        Posting.loginAs("012210303");
        MyNoticeListActivity notices = Robolectric.buildActivity(MyNoticeListActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.rc_myMessage);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        // RecyclerView creates no child views until it is measured and laid out, so the list is
        // given a fixed 480 by 2000 size before its first child is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        assertEquals("七月理事会", ((TextView) list.getChildAt(0).findViewById(R.id.tv_news_title)).getText().toString());
        // The detail is looked up by the id of the first entry in the member's list, which has to
        // be the same notice whose title the first row showed.
        JsonObject detail = Posting.list("/api/inform/informView?id=" + firstNoticeId()).getAsJsonObject();
        assertEquals("七月一日开理事会。", detail.get("content").getAsString());
        assertEquals("金边华商会", detail.get("coceralName").getAsString());
        assertTrue(detail.get("receipt").getAsBoolean());

        Posting.loginAs("13800138000");
        // Every notice the outsider sees is checked, so an empty results array also passes.
        for (JsonElement n : Posting.list("/api/inform/informList").getAsJsonObject().getAsJsonArray("results")) {
            assertNotEquals("七月理事会", n.getAsJsonObject().get("title").getAsString());
        }
    }

    /**
     * Reads the list route with the current session's token and returns the id of its first
     * result; an empty results array makes get(0) throw.
     */
    private static String firstNoticeId() {
        return Posting.list("/api/inform/informList").getAsJsonObject().getAsJsonArray("results")
                .get(0).getAsJsonObject().get("id").getAsString();
    }
}
