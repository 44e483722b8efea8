/*
 * Tests the chamber screens end to end against the test server: the chamber list with its news and
 * banner, a chamber's detail, the owner's edits and the user's own chambers. Each test opens
 * activities through ChambersTestBase, which lays them out at phone size, finds lists by fragment
 * type and polls with await until texts appear. Navigation is followed by taking the intent a tap
 * started and building the next activity from it, and results are handed back with receiveResult,
 * so screens chain without a real activity stack. Assertions compare rendered texts with the
 * server's data and, after edits, with what a newly opened list passes on.
 */
package com.cydalio.khmerdaily.coceral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.ui.activity.coceral.CenterDetailActivity;
import com.cydalio.khmerdaily.ui.activity.coceral.CoceralActivity;
import com.cydalio.khmerdaily.ui.activity.other.UserIntroActivity;
import com.cydalio.khmerdaily.ui.activity.user.MyAttentionListActivity;
import com.cydalio.khmerdaily.ui.fragment.coceral.CoceralListFragment;
import com.cydalio.khmerdaily.ui.fragment.coceral.ZixunFragment;
import com.cydalio.khmerdaily.ui.fragment.user.MyCoceralListFragment;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.routes.CoceralRoutes;

/**
 * The chambers of commerce (job 26): the list with its news and banner, a chamber's detail with
 * its news and members, the owner's edit, and the chambers of the user.
 */
@RunWith(RobolectricTestRunner.class)
public class ChambersTest extends ChambersTestBase {

    @Test
    public void theChambersTabOfMyListsShowsTheChambersTheUserBelongsTo() {
        login(2101);
        // The type extra of 1 is what this test uses to open the lists screen where
        // MyCoceralListFragment holds the user's chambers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAttentionListActivity.class).putExtra("type", 1);
        MyAttentionListActivity lists = open(MyAttentionListActivity.class, intent);
        RecyclerView mine = recycler(lists, MyCoceralListFragment.class);
        // The wait ends on one chamber name, and the other texts are checked once the rows are
        // bound.
        await(lists, () -> texts(mine).contains("西港企业联合会"));
        assertTrue(texts(mine).containsAll(List.of("金边华商会", "已加入")));
        assertFalse(texts(mine).contains("暹粒旅游商会"));
        // The adapter count includes rows that are not laid out, so it pins the total at exactly
        // two.
        assertEquals(2, mine.getAdapter().getItemCount());
    }

    @Test
    public void listAndDetailShowTheServersChambersWithTheirNewsAndMembers() {
        CoceralActivity coceral = open(CoceralActivity.class, new Intent());
        ((ViewPager) coceral.findViewById(R.id.viewpager)).setCurrentItem(2);
        RecyclerView list = recycler(coceral, CoceralListFragment.class);
        RecyclerView news = recycler(coceral, ZixunFragment.class);
        await(coceral, () -> texts(list).contains("暹粒旅游商会") && texts(news).contains("金边华商会举办年度商务论坛"));
        assertTrue(texts(list).containsAll(List.of("金边华商会", "西港企业联合会", "企业会员 | 2会员", "申请加入")));
        assertTrue(texts(news).contains("暹粒旅游旺季酒店入住率回升"));
        // The banner's first child is its inner ViewPager, whose adapter should hold two pages.
        ViewPager banner = (ViewPager) ((ViewGroup) coceral.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());

        // Row 0 is the first chamber, and its detail news must hold only that chamber's news, so
        // the other chamber's headline must be absent.
        CenterDetailActivity detail = openDetail(coceral, list, 0);
        RecyclerView detailNews = recycler(detail, ZixunFragment.class);
        await(detail, () -> texts(detailNews).contains("金边华商会举办年度商务论坛"));
        assertFalse(texts(detailNews).contains("暹粒旅游旺季酒店入住率回升"));
        assertEquals("企业会员 | 会员数 2", text(detail, R.id.text_coceral_memberNum));
        assertEquals("金边华商会成立于2012年，服务在柬华人企业。", text(detail, R.id.text_coceral_intro));
        assertEquals("申请加入", text(detail, R.id.text_coceral_state));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOwnersEditedIntroAndBackgroundAreWhatTheServerReturnsNext() throws IOException {
        login(2101);
        CoceralActivity coceral = open(CoceralActivity.class, new Intent());
        RecyclerView list = recycler(coceral, CoceralListFragment.class);
        await(coceral, () -> texts(list).contains("金边华商会"));
        CenterDetailActivity detail = openDetail(coceral, list, 0);
        tap(detail.findViewById(R.id.text_coceral_intro));

        // Tapping the intro starts the editor for a result, and the same intent both opens
        // UserIntroActivity and matches the result later.
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
        UserIntroActivity intro = open(UserIntroActivity.class, edit);
        ((EditText) intro.findViewById(R.id.edit_user_intro)).setText("金边华商会，欢迎新会员。");
        tap(intro.findViewById(R.id.tv_right_option));
        await(intro, intro::isFinishing);
        // The editor's result is not routed back by itself, so its result code and intent are
        // passed to the detail by hand.
        shadowOf(detail).receiveResult(edit, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        assertEquals("金边华商会，欢迎新会员。", text(detail, R.id.text_coceral_intro));
        // a new background is compressed and goes up through the upload request
        takePicture(detail, R.id.image_background, "img_head_pic.jpeg");
        List<JsonObject> files = mServer.store().list(CoceralRoutes.FILES);
        // The list is fetched once and then polled, so the wait relies on it reflecting later
        // uploads; one entry means exactly one upload.
        await(detail, () -> files.size() == 1);

        // A new list screen is opened so the checked values come from the server, not from the
        // edited detail.
        CoceralActivity later = open(CoceralActivity.class, new Intent());
        RecyclerView laterList = recycler(later, CoceralListFragment.class);
        await(later, () -> texts(laterList).contains("金边华商会"));
        tapRow(later, laterList, 0);
        Intent again = nextStarted(later);
        // The chamber that the list passes to the detail in its intent carries the uploaded file's
        // URL as its background.
        assertEquals(files.get(0).get("url").getAsString(), ((CoceralBean) again.getSerializableExtra("coceral")).backgroundImage);
        assertEquals("金边华商会，欢迎新会员。", text(open(CenterDetailActivity.class, again), R.id.text_coceral_intro));
    }

    @Test
    public void joiningFromTheListNeedsAVerifiedIdentity() {
        // User 1 is expected to be unverified, so tapping join shows a prompt instead of sending a
        // request.
        login(1);
        CoceralActivity coceral = open(CoceralActivity.class, new Intent());
        RecyclerView list = recycler(coceral, CoceralListFragment.class);
        await(coceral, () -> texts(list).contains("暹粒旅游商会"));
        // Row 1 is the second chamber, and the same view is tapped again after the login changes.
        View join = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_coceral_state);
        tap(join);
        TextView prompt = ShadowDialog.getLatestDialog().findViewById(R.id.tv_inputTitle);
        assertEquals("您身份未认证，请认证", prompt.getText().toString());
        // The store's apply count stays at 1, showing the refused tap sent nothing.
        assertEquals(1, mServer.store().list(CoceralRoutes.APPLIES).size());

        // a verified user's request is sent, and the reloaded list shows it under review
        login(2103);
        tap(join);
        // After the request the list reloads, and the row's state text changes to under review.
        await(coceral, () -> texts(list).contains("审核中"));
        // The server's membership state for user 2103 in chamber 2002 confirms the application was
        // recorded.
        assertEquals(CoceralRoutes.STATE_APPLYING, CoceralRoutes.memberState(mServer.store(),
                mServer.store().find(CoceralRoutes.COCERALS, "id", 2002), user(2103)));
    }

    /** Taps the row of the chamber list and opens the chamber detail it starts. */
    private static CenterDetailActivity openDetail(Activity from, RecyclerView list, int row) {
        // Tapping waits until some start is recorded, so nextStarted has an intent to take.
        tapRow(from, list, row);
        return open(CenterDetailActivity.class, nextStarted(from));
    }
}
