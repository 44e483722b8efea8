/*
 * Tests the notice list, its detail screen and receipts against the test server, logged in as
 * 13800138000. The first test opens the first of two notices, sends a receipt, checks the detail
 * screen, the receipts list and the store, then opens the list again to see the notice's read
 * state change. The others check that a refresh empties the list once the stored notices are gone,
 * and that an empty receipt is refused on the screen without reaching the store.
 */
package com.cydalio.khmerdaily.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.user.MyNoticeListActivity;
import com.cydalio.khmerdaily.ui.activity.user.NoticeInformDetailActivity;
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
 * A notice of the list opens with its detail; a receipt sent shows in its receipts, and
 * the notice is then listed as read.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    private StubServer server;

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        server = TestServer.start();
        Session.loginAs(server, "13800138000");
    }

    @Test
    public void noticeOpensAndItsReceiptIsListed() {
        MyNoticeListActivity list = Robolectric.buildActivity(MyNoticeListActivity.class).setup().get();
        RecyclerView notices = list.findViewById(R.id.rc_myMessage);
        // Two notices are expected; the first is 六月会员大会通知, still unread.
        TestServer.await(() -> notices.getAdapter().getItemCount() == 2);
        View first = notices.getLayoutManager().findViewByPosition(0);
        assertEquals("六月会员大会通知", ((TextView) first.findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("未读", ((TextView) first.findViewById(R.id.tv_readState)).getText().toString());

        first.performClick();
        // The click starts the detail screen; its intent is replayed to build it with whatever the
        // list put in it.
        Intent opened = shadowOf(list).getNextStartedActivity();
        NoticeInformDetailActivity detail = Robolectric.buildActivity(NoticeInformDetailActivity.class, opened).setup().get();
        TextView content = detail.findViewById(R.id.tv_informContent);
        // Waits for the notice text to arrive from the server.
        TestServer.await(() -> content.getText().toString().startsWith("六月十五日"));
        // The receipt box shows for this notice before any receipt is sent.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_receipt).getVisibility());

        ((EditText) detail.findViewById(R.id.et_receipt)).setText("准时出席");
        detail.findViewById(R.id.tv_sendReceipt).performClick();
        TextView mine = detail.findViewById(R.id.tv_myReceipt);
        // After sending, the text shows as the user's own receipt and the box to write one is
        // hidden.
        TestServer.await(() -> mine.getVisibility() == View.VISIBLE);
        assertEquals("我的回执：准时出席", mine.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_receipt).getVisibility());
        // Looked up inside the view pager, so only a list under it is found.
        RecyclerView receipts = (RecyclerView) detail.findViewById(R.id.viewpager).findViewById(R.id.rv_home);
        TestServer.await(() -> receipts.getAdapter().getItemCount() == 1);
        // Measured and laid out at 480 by 800 so row 0 is bound and can be found.
        receipts.measure(0, 0);
        receipts.layout(0, 0, 480, 800);
        View receipt = receipts.getLayoutManager().findViewByPosition(0);
        assertEquals("Sok Dara", ((TextView) receipt.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("准时出席", ((TextView) receipt.findViewById(R.id.tv_receiptContent)).getText().toString());
        // The store holds the receipt with the typed text.
        List<JsonObject> stored = server.store().list(PersonalRoutes.RECEIPTS);
        assertEquals("准时出席", stored.get(0).get("content").getAsString());

        MyNoticeListActivity again = Robolectric.buildActivity(MyNoticeListActivity.class).setup().get();
        RecyclerView reread = again.findViewById(R.id.rc_myMessage);
        TestServer.await(() -> reread.getAdapter().getItemCount() == 2);
        // A new list screen now shows the first notice as read.
        assertEquals("已读", ((TextView) reread.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tv_readState)).getText().toString());
    }

    @Test
    public void aRefreshAfterTheServerDroppedEveryNoticeEmptiesTheList() {
        MyNoticeListActivity list = Robolectric.buildActivity(MyNoticeListActivity.class).setup().get();
        RecyclerView notices = list.findViewById(R.id.rc_myMessage);
        TestServer.await(() -> notices.getAdapter().getItemCount() == 2);
        // Clears the stored notices in place; only the refresh brings the change to the screen.
        server.store().list(PersonalRoutes.INFORMS).clear();
        ((SmartRefreshLayout) list.findViewById(R.id.smart_refresh)).autoRefresh();
        TestServer.await(() -> notices.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anEmptyReceiptIsNotSent() {
        // Opens the detail screen straight from an intent carrying notice id 7301, with no list
        // before it.
        Intent intent = new Intent().putExtra("id", "7301");
        NoticeInformDetailActivity detail = Robolectric.buildActivity(NoticeInformDetailActivity.class,
                intent.setClassName("com.cydalio.khmerdaily", NoticeInformDetailActivity.class.getName())).setup().get();
        // Waits until the receipt box shows, so the notice has loaded.
        TestServer.await(() -> detail.findViewById(R.id.ll_receipt).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_sendReceipt).performClick();
        // The toast is read straight after the click, with no wait, and the store stays empty, so
        // the empty text is refused on the screen.
        assertEquals("请填写回执内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().list(PersonalRoutes.RECEIPTS).size());
    }
}
