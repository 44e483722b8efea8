/*
 * Covers the found tab's mutual help items: the list with its tags, voting from the list and from
 * the vote's detail, commenting and answering on a detail, and liking. Seeded vote 3303 has
 * options indexed "1" and "2". option(server, index) reads their counts from the store, and
 * option(root, name) climbs from an option's name to its VoteItemView on screen. open goes the
 * app's own path: it taps the row on a new found tab, follows the started intent and waits for the
 * title.
 */
package com.cydalio.khmerdaily.found;

import android.widget.CheckBox;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.coceral.HelpAskDetailActivity;
import com.cydalio.khmerdaily.ui.activity.coceral.PostAnswerActivity;
import com.cydalio.khmerdaily.ui.activity.coceral.VoteDetailActivity;
import com.cydalio.khmerdaily.ui.view.vote.VoteItemView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.routes.FoundRoutes;

/**
 * The mutual help list, votes, comments and answers.
 */
public class MutualHelpTest extends FoundTestBase {

    @Test
    public void listShowsThePostsAndCountsAVote() {
        login(1);
        Host host = openFoundTab();
        await(() -> texts(root(host), R.id.text_help_title).size() == 3);
        assertEquals(Arrays.asList("Which day suits the members' meeting best?",
                "Where can I register a small company quickly?", "New visa rules for business owners this year"),
                texts(root(host), R.id.text_help_title));
        // Each post's tag follows its type: vote, help request and news.
        assertEquals(Arrays.asList("投票", "求助", "资讯"), texts(root(host), R.id.help_tag_view));

        option(root(host), "Saturday morning").performClick();
        // Saturday morning goes from 5 to 6 voters once the server has counted the vote.
        await(() -> texts(option(root(host), "Saturday morning"), R.id.vote_num).contains("6人"));
        // Saturday morning is option "2" in the store.
        assertEquals(6, option(server, "2").get("num").getAsInt());
        // one vote only: the options take no more taps
        assertFalse(option(root(host), "Friday evening").hasOnClickListeners());
    }

    /**
     * User 2 has not voted on 3303, so the detail takes a vote: the total goes from 8 to 9 and
     * Friday evening, option "1", goes to 4.
     */
    @Test
    public void voteOnTheDetailIsCountedThere() {
        login(2);
        VoteDetailActivity detail = open("Which day suits the members' meeting best?", VoteDetailActivity.class);
        await(() -> find(root(detail), R.id.text_vote_count, "已有8人投票") != null);

        option(root(detail), "Friday evening").performClick();
        await(() -> find(root(detail), R.id.text_vote_count, "已有9人投票") != null);
        assertEquals(4, option(server, "1").get("num").getAsInt());
        assertTrue(texts(option(root(detail), "Friday evening"), R.id.vote_num).contains("4人"));
    }

    @Test
    public void commentIsListedUnderTheItem() {
        login(2);
        HelpAskDetailActivity detail = open("New visa rules for business owners this year", HelpAskDetailActivity.class);
        assertEquals("想评论点什么...", texts(root(detail), R.id.tv_hint).get(0));
        // The count shows "已有0条评论", so the seed has no comments on this post.
        await(() -> find(root(detail), R.id.text_answer_count, "已有0条评论") != null);

        // Tapping the comment field opens a dialog that has its own et_conmment, which the text is
        // typed into.
        detail.findViewById(R.id.et_conmment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_conmment)).setText("Does this apply to family members too?");
        dialog.findViewById(R.id.tv_send).performClick();
        await(() -> find(root(detail), R.id.text_answer_count, "已有1条评论") != null);
        assertEquals(Arrays.asList("Does this apply to family members too?"), texts(root(detail), R.id.text_comment_content));
        assertEquals(Arrays.asList("Chan Sophea"), texts(root(detail), R.id.text_comment_username));
        // businessId ties the saved comment to post 3301.
        JsonObject saved = server.store().find(FoundRoutes.COMMENTS, "businessId", "3301");
        assertEquals("Does this apply to family members too?", saved.get("content").getAsString());
    }

    @Test
    public void answerIsListedUnderTheQuestion() {
        login(1);
        HelpAskDetailActivity detail = open("Where can I register a small company quickly?", HelpAskDetailActivity.class);
        // The question starts with one seeded answer.
        await(() -> find(root(detail), R.id.text_answer_count, "已有1条回答") != null);

        detail.findViewById(R.id.text_write_answer).performClick();
        PostAnswerActivity answer = followIntent(detail, PostAnswerActivity.class);
        assertEquals("Where can I register a small company quickly?",
                texts(root(answer), R.id.text_answer_title).get(0));
        // Posting stays disabled until some content is typed.
        assertFalse(answer.findViewById(R.id.text_post).isEnabled());
        ((EditText) answer.findViewById(R.id.edit_answer_content)).setText("Try the online registration portal.");
        answer.findViewById(R.id.text_post).performClick();
        // The answer screen finishes once the post has gone through.
        await(answer::isFinishing);

        // The still-open detail shows the new count, so it reloads its answers after the answer
        // screen closes.
        await(() -> find(root(detail), R.id.text_answer_count, "已有2条回答") != null);
        // The new answer is listed before the seeded one.
        assertEquals(Arrays.asList("Try the online registration portal.",
                "The one-window office at the Ministry of Commerce took me three days."),
                texts(root(detail), R.id.text_comment_content));
        // The saved answer is stored with helpType "2".
        assertEquals("2", server.store().find(FoundRoutes.COMMENTS, "content", "Try the online registration portal.")
                .get("helpType").getAsString());
    }

    /** Opens a post of the found tab's mutual help list, as a tap on its row does. */
    private <T extends android.app.Activity> T open(String title, Class<T> type) {
        // A new found tab is built on every call.
        Host host = openFoundTab();
        await(() -> find(root(host), R.id.text_help_title, title) != null);
        clickRow(find(root(host), R.id.text_help_title, title));
        T detail = followIntent(host, type);
        await(() -> find(root(detail), R.id.text_detail_title, title) != null);
        return detail;
    }

    /** The vote option shown with the name under root. */
    private static VoteItemView option(View root, String name) {
        // Climbs from the option's name to its VoteItemView; the name must be shown under root.
        View v = find(root, R.id.vote_name, name);
        while (!(v instanceof VoteItemView)) {
            v = (View) v.getParent();
        }
        return (VoteItemView) v;
    }

    /** The option of the seeded vote with the index, as the server holds it. */
    private static JsonObject option(stubserver.StubServer server, String index) {
        // 3303 is the seeded vote; an index not among its options throws an AssertionError.
        JsonObject vote = server.store().find(FoundRoutes.HELPS, "id", 3303);
        for (com.google.gson.JsonElement e : vote.getAsJsonArray("optionInfoList")) {
            if (index.equals(e.getAsJsonObject().get("index").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no option " + index);
    }

    @Test
    public void likingAHelpItemIsKeptForTheUser() {
        login(2);
        HelpAskDetailActivity detail = open("Where can I register a small company quickly?", HelpAskDetailActivity.class);
        CheckBox like = detail.findViewById(R.id.cb_zan);
        // The like box gets its listener only after the detail has loaded, so it is tapped only
        // after that.
        await(() -> like.hasOnClickListeners());
        assertFalse(like.isChecked());

        like.performClick();
        // The wait needs both the ticked box and a collects record for user 2 in the store.
        await(() -> like.isChecked() && !server.store().findAll("collects", "userId", 2).isEmpty());
        // A new detail screen reads the liked state back from the server and shows the box ticked.
        HelpAskDetailActivity again = open("Where can I register a small company quickly?", HelpAskDetailActivity.class);
        await(() -> ((CheckBox) again.findViewById(R.id.cb_zan)).isChecked());
    }
}
