/*
 * Logs in and posts through the mutual help menu, then reads Found's mutual help list from the
 * server. A question is listed with type 2, and a vote with type 3 and its options. A vote with an
 * empty option is refused without a change to the store. The Q&A form is built directly and its
 * post is read from the supply list. fromMenu follows the menu's started intent, and fillOption
 * lays out the option list so that its rows can be typed into.
 */
package com.cydalio.khmerdaily.post;

import static com.cydalio.khmerdaily.post.Posting.tap;
import static com.cydalio.khmerdaily.post.Posting.typeContent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.post.PostHelpOrQaActivity;
import com.cydalio.khmerdaily.ui.activity.post.PostMulHelpActivity;
import com.cydalio.khmerdaily.ui.activity.post.PostQAActivity;
import com.cydalio.khmerdaily.ui.activity.post.PostVoteActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.routes.FoundRoutes;

/**
 * From the mutual help menu a question and a vote are posted and listed in Found's mutual
 * help; a vote with an option left empty is refused. The Q&A screen posts to supply and demand.
 */
@RunWith(RobolectricTestRunner.class)
public class PostMulHelpTest {

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.start();
        // All posts in these tests are sent under this account, whose name the listings are
        // expected to show.
        Posting.loginAs("13800138000");
    }

    @Test
    public void aQuestionIsListedInMutualHelp() {
        // The question entry opens PostHelpOrQaActivity, titled 发布问答.
        PostHelpOrQaActivity post = fromMenu(R.id.layout_qa, PostHelpOrQaActivity.class);
        assertEquals("发布问答", ((TextView) post.findViewById(R.id.text_title)).getText().toString());
        ((EditText) post.findViewById(R.id.edit_article_title)).setText("哪里可以办理工作证？");
        typeContent(post.findViewById(R.id.et_new_content), "刚到金边，想办工作证。");
        tap(post.findViewById(R.id.text_post));

        TestServer.await(post::isFinishing);
        JsonObject listed = firstHelp();
        // A question is stored with type 2.
        assertEquals(2, listed.get("type").getAsInt());
        assertEquals("哪里可以办理工作证？", listed.get("title").getAsString());
        assertEquals("刚到金边，想办工作证。", listed.get("content").getAsString());
        assertEquals("Sok Dara", listed.get("memberName").getAsString());
    }

    @Test
    public void aVoteIsListedWithItsOptions() {
        PostVoteActivity post = fromMenu(R.id.layout_vote, PostVoteActivity.class);
        ((EditText) post.findViewById(R.id.edit_article_title)).setText("年会定在哪天？");
        // Adds the option row filled at position 2 below.
        tap(post.findViewById(R.id.text_add_vote_item));
        RecyclerView options = post.findViewById(R.id.layout_add_vote).findViewById(R.id.recycler_view);
        fillOption(options, 0, "周五");
        fillOption(options, 1, "周六");
        fillOption(options, 2, "周日");
        tap(post.findViewById(R.id.text_post));

        TestServer.await(post::isFinishing);
        JsonObject listed = firstHelp();
        // A vote is stored with type 3.
        assertEquals(3, listed.get("type").getAsInt());
        assertEquals("年会定在哪天？", listed.get("title").getAsString());
        JsonArray listedOptions = listed.getAsJsonArray("optionInfoList");
        assertEquals(3, listedOptions.size());
        assertEquals("周日", listedOptions.get(2).getAsJsonObject().get("name").getAsString());
        // A new option starts with 0 votes.
        assertEquals(0, listedOptions.get(2).getAsJsonObject().get("num").getAsInt());
    }

    @Test
    public void aVoteWithAnEmptyOptionIsRefused() {
        PostVoteActivity post = fromMenu(R.id.layout_vote, PostVoteActivity.class);
        // The store's size is taken first, so the end of the test can show that nothing was added.
        int before = TestServer.server().store().list(FoundRoutes.HELPS).size();
        ((EditText) post.findViewById(R.id.edit_article_title)).setText("年会定在哪天？");
        // Only the first option is filled, and another is left empty.
        fillOption(post.findViewById(R.id.layout_add_vote).findViewById(R.id.recycler_view), 0, "周五");
        tap(post.findViewById(R.id.text_post));
        // The empty option is caught before any request, with this toast.
        assertEquals("请填写选项内容", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());
        assertEquals(before, TestServer.server().store().list(FoundRoutes.HELPS).size());
    }

    @Test
    public void aQuestionOnTheQaScreenIsListedWithSupplyAndDemand() {
        // Built directly, not from a menu. Its post goes to the supply list.
        PostQAActivity post = Robolectric.buildActivity(PostQAActivity.class).setup().get();
        ((EditText) post.findViewById(R.id.edit_supply_title)).setText("求购二手货车");
        ((EditText) post.findViewById(R.id.edit_supply_phone)).setText("012345678");
        // The need radio makes the post type 1 in the listing.
        tap(post.findViewById(R.id.radio_need));
        typeContent(post.findViewById(R.id.et_new_content), "五吨以内。");
        tap(post.findViewById(R.id.text_post));

        TestServer.await(post::isFinishing);
        // The supply list's first item is taken as the one just posted.
        JsonObject listed = Posting.list("/api/supply/supplyList?pageNum=1").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("求购二手货车", listed.get("title").getAsString());
        assertEquals(1, listed.get("type").getAsInt());
        assertEquals("Sok Dara", listed.get("memberName").getAsString());
    }

    /** Opens the mutual help menu from the post menu, then its entry, as the app does. */
    private static <T extends Activity> T fromMenu(int entryId, Class<T> screen) {
        // Opens the mutual help menu through the create menu's text_post_help entry.
        PostMulHelpActivity menu = Posting.openFromMenu(R.id.text_post_help, PostMulHelpActivity.class);
        tap(menu.findViewById(entryId));
        // The entry's tap only records an intent, so the screen is built from that intent to keep
        // its extras.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void fillOption(RecyclerView options, int position, String text) {
        // Exact specs of 480 by 2000 lay out every row. getChildAt(position) matches the adapter
        // position only while the rows are unscrolled and fit in that height.
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 480, 2000);
        ((EditText) options.getChildAt(position).findViewById(R.id.edit_vote_item)).setText(text);
    }

    private static JsonObject firstHelp() {
        // Page 1 of the mutual help list is a plain array. Its first item is taken as the one just
        // posted.
        return Posting.list("/api/mutualHelp/mutualHelpList?pageNum=1").getAsJsonArray().get(0).getAsJsonObject();
    }
}
