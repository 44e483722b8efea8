/*
 * Tests the item detail screens. The older NewsDetailActivity needs a login and shows its content
 * only once its WebView page reports full progress. NewsDetailActivity2 loads the item, its author
 * and related items, and comments. The tests cover comments and replies, likes, collects and
 * follows, and WeChat sharing. Each action is checked both on screen and in the server's store,
 * read through NewsTestBase's server and records helpers. Results arrive asynchronously, so checks
 * wait with TestServer.await.
 */
package com.cydalio.khmerdaily.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.news.NewsDetailActivity;
import com.cydalio.khmerdaily.ui.activity.news.NewsDetailActivity2;
import com.cydalio.khmerdaily.ui.activity.other.LoginActivity2;
import com.cydalio.khmerdaily.ui.activity.other.CommentDetailDialogActivity;
import com.cydalio.khmerdaily.ui.dialog.ShareNewsAndVideoContentDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.routes.NewsRoutes;

/**
 * Reading an item, commenting and replying, liking, collecting and following, sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest extends NewsTestBase {

    /**
     * The screen counts as ready once the title is filled and at least one related item is listed.
     */
    private NewsDetailActivity2 open(String contentId) {
        NewsDetailActivity2 activity = (NewsDetailActivity2) start(NewsDetailActivity2.class,
                NewsDetailActivity2.getIntent(RuntimeEnvironment.getApplication(), contentId, "", "xiaohua", 1, ""));
        TextView title = activity.findViewById(R.id.tv_title);
        TestServer.await(() -> title.getText().length() > 0 && recommendations(activity).getItemCount() > 0);
        return activity;
    }

    /**
     * Lays out the comment list before returning it, so callers can look up view holders straight
     * away.
     */
    private static RecyclerView comments(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_home);
        layout(rv);
        return rv;
    }

    private static BaseQuickAdapter<?, ?> recommendations(Activity activity) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.rv_recommments)).getAdapter();
    }

    private static int commentCount(Activity activity) {
        return ((BaseQuickAdapter<?, ?>) comments(activity).getAdapter()).getData().size();
    }

    /** Types into the comment dialog that is showing and sends it. */
    private static void send(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_conmment)).setText(text);
        click(dialog.findViewById(R.id.tv_send));
    }

    @Test
    public void theOlderDetailScreenNeedsALoginAndLoadsTheItemOnceItsPageIsReady() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // newIntent starts the screen itself from host. While logged out, it opens the login
        // screen instead.
        NewsDetailActivity.newIntent(host, "101");
        assertEquals(LoginActivity2.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        login(2);
        NewsDetailActivity.newIntent(host, "101");
        NewsDetailActivity activity = (NewsDetailActivity) startNext(host);
        RecyclerView rv = comments(activity);
        WebView webView = activity.findViewById(R.id.webview);
        // The WebView first loads a local page. Reporting progress 100 makes the screen inject the
        // item through a show_content javascript call.
        assertEquals("file:///android_asset/newsDetail/post_detail.html", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        TestServer.await(() -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:show_content("));
        layout(rv);
        assertEquals("金边新机场年内试运行", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        click(activity.findViewById(R.id.ll_wx_share));
        TestServer.await(() -> server.store().find(NewsRoutes.SHARES, "cid", "101") != null);
        // Sharing from the older screen stores a share record with stp "0" for item 101.
        assertEquals("0", server.store().find(NewsRoutes.SHARES, "cid", "101").get("stp").getAsString());
    }

    @Test
    public void readsAnItemWithItsAuthorAndRelatedItems() {
        NewsDetailActivity2 activity = open("102");

        assertEquals("吴哥窟游客人数创新高", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Chan Sophea", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(4, recommendations(activity).getItemCount());
        // Item 102 has four related items and no comments.
        assertEquals(0, commentCount(activity));
    }

    @Test
    public void aCommentIsListedUnderTheItemAndAnEmptyOneIsRefused() {
        login(2);
        NewsDetailActivity2 activity = open("101");
        TestServer.await(() -> commentCount(activity) == 1);

        click(activity.findViewById(R.id.et_conmment));
        // A comment of only spaces is refused, and the dialog stays open for another try.
        send("  ");
        assertEquals("内容不能为空!", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        send("希望票价便宜");
        TestServer.await(() -> commentCount(activity) == 2);
        // Adapter position 1 holds the newest comment, so new comments are listed first. The store
        // now has two comments for item 101.
        TextView newest = comments(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_comment_content);
        assertEquals("希望票价便宜", newest.getText().toString());
        assertEquals(2, server.store().findAll(NewsRoutes.COMMENTS, "contentId", "101").size());
    }

    @Test
    public void aReplyShowsInTheCommentsDetailAndALikeCountsOneMore() {
        login(1);
        NewsDetailActivity2 detail = open("101");
        TestServer.await(() -> commentCount(detail) == 1);
        // Adapter position 1 holds the only comment. Its comments area opens the comment detail
        // screen.
        click(comments(detail).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_comments));
        CommentDetailDialogActivity activity = (CommentDetailDialogActivity) startNext(detail);
        TextView likes = activity.findViewById(R.id.tv_commentZanNum);
        // The like count starts at 1, the value loaded from the server.
        TestServer.await(() -> "1".equals(likes.getText().toString()));

        click(activity.findViewById(R.id.et_conmment));
        send("谢谢支持");
        RecyclerView replies = activity.findViewById(R.id.rc_commentBack);
        TestServer.await(() -> ((BaseQuickAdapter<?, ?>) replies.getAdapter()).getData().size() == 1);
        layout(replies);
        assertEquals("谢谢支持", ((TextView) replies.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_comment_content)).getText().toString());

        // Liking raises the count to 2. The stored comment 501 then shows the one reply and two
        // likes.
        click(activity.findViewById(R.id.ll_do_like));
        TestServer.await(() -> "2".equals(likes.getText().toString()));
        JsonObject comment = server.store().find(NewsRoutes.COMMENTS, "id", 501);
        assertEquals(1, comment.get("replyNum").getAsInt());
        assertEquals(2, comment.get("praiseNum").getAsInt());
    }

    @Test
    public void likingCollectingAndFollowingChangeWhatTheServerReturns() {
        login(2);
        NewsDetailActivity2 activity = open("101");

        click(activity.findViewById(R.id.cb_zan));
        click(activity.findViewById(R.id.fl_collection));
        click(activity.findViewById(R.id.tv_attention));
        // The like and the collect both land in the COLLECTS records, two in all. The follow adds
        // one ATTENTIONS record, aimed at user 1.
        TestServer.await(() -> records(NewsRoutes.COLLECTS, 2).size() == 2 && records(NewsRoutes.ATTENTIONS, 2).size() == 1);
        assertEquals("1", records(NewsRoutes.ATTENTIONS, 2).get(0).get("toUid").getAsString());

        // A second screen for the same item reads the follow, like and collect back from the
        // server.
        NewsDetailActivity2 again = open("101");
        TextView attention = again.findViewById(R.id.tv_attention);
        TestServer.await(() -> "已关注".equals(attention.getText().toString()));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_zan)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_collection)).isChecked());
    }

    @Test
    public void sharingToWechatSendsTheShareRequests() {
        login(2);
        NewsDetailActivity2 activity = open("101");

        click(activity.findViewById(R.id.iv_share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareNewsAndVideoContentDialog && dialog.isShowing());
        click(dialog.findViewById(R.id.tv_wechat));

        // the share content asked when the sheet opens and for WeChat, the click, the success
        TestServer.await(() -> records(NewsRoutes.SHARES, 2).size() == 4
                && "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject click = server.store().find(NewsRoutes.SHARES, "kind", "click");
        assertEquals("101", click.get("cid").getAsString());
        assertEquals("0", click.get("stp").getAsString());
        assertEquals("1", server.store().find(NewsRoutes.SHARES, "to", "1").get("type").getAsString());
        assertEquals(1, server.store().findAll(NewsRoutes.SHARES, "kind", "success").size());
        // After the WeChat share succeeds, the share dialog is closed.
        assertTrue(!dialog.isShowing());
    }
}
