/*
 * Exercises the supply-and-demand screens against the stub server's seed posts. The chamber screen
 * shows every chamber's posts beside the chamber list. A chamber's detail shows only its own
 * posts. A post's detail takes replies through a phone dialog and shows them under the post. Each
 * test checks both what the screens show and what the store holds, including the refusal of an
 * empty phone, the toast for an author whose phone is hidden, and paging through ten new posts
 * plus the three seeded ones.
 */
package com.cydalio.khmerdaily.coceral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.coceral.CenterDetailActivity;
import com.cydalio.khmerdaily.ui.activity.coceral.CoceralActivity;
import com.cydalio.khmerdaily.ui.activity.coceral.SupplyDetailActivity;
import com.cydalio.khmerdaily.ui.fragment.coceral.CoceralListFragment;
import com.cydalio.khmerdaily.ui.fragment.coceral.CoceralSupplyFragment;
import com.cydalio.khmerdaily.ui.view.CallPhoneSpan;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.routes.CoceralRoutes;

/**
 * Supply and demand (job 28): the posts of every chamber and of one, a post's detail and the
 * replies sent on it, which carry the replier's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplyTest extends ChambersTestBase {

    @Test
    public void aChambersSupplyListOpensAPostWhoseReplyIsListedUnderIt() {
        login(1);
        CoceralActivity coceral = open(CoceralActivity.class, new Intent());
        RecyclerView all = recycler(coceral, CoceralSupplyFragment.class);
        RecyclerView chambers = recycler(coceral, CoceralListFragment.class);
        // Both fragments load on their own, so the wait covers both lists before either is
        // checked.
        await(coceral, () -> texts(all).contains("求租金边仓库") && texts(chambers).contains("暹粒旅游商会"));
        assertTrue(texts(all).containsAll(List.of("求购酒店布草", "供应水泥与钢材")));

        // Row 1 of the chamber list is the chamber whose posts include "求购酒店布草" but not "求租金边仓库",
        // as the checks that follow confirm.
        tapRow(coceral, chambers, 1);
        CenterDetailActivity detail = open(CenterDetailActivity.class, nextStarted(coceral));
        RecyclerView supplies = recycler(detail, CoceralSupplyFragment.class);
        await(detail, () -> texts(supplies).contains("求购酒店布草"));
        // The chamber's own list is filtered to that chamber, so another chamber's post must be
        // absent.
        assertFalse(texts(supplies).contains("求租金边仓库"));
        tapRow(detail, supplies, 0);
        SupplyDetailActivity post = open(SupplyDetailActivity.class, nextStarted(detail));
        await(post, () -> "求购酒店布草".equals(text(post, R.id.text_detail_title)));
        assertEquals("暹粒旅游商会会员", text(post, R.id.text_coceral_member_name));

        // text_supply_apply opens the reply dialog, and ShadowDialog.getLatestDialog picks it up.
        tap(post.findViewById(R.id.text_supply_apply));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_phoneNum)).setText("012555666");
        input.findViewById(R.id.tv_sure).performClick();
        RecyclerView replies = post.findViewById(R.id.recycler_view);
        // The shown reply is a fixed phrase followed by "+855 " and the number typed in the
        // dialog.
        await(post, () -> texts(replies).contains("我可以供应，请联系我 +855 012555666"));
        // 2202 is the post opened from row 0, and exactly one reply is stored for it, so the send
        // was not repeated.
        assertEquals(1, mServer.store().findAll(CoceralRoutes.SUPPLY_COMMENTS, "supplyId", "2202").size());
        // the replier sees their whole number, as a link that offers to call it
        TextView reply = findText(replies, "我可以供应，请联系我 +855 012555666");
        Spanned text = (Spanned) reply.getText();
        // This calls the first CallPhoneSpan's onClick as a tap on the link would, which opens a
        // dialog showing the number with the space removed: "+855 012555666" becomes
        // "+855012555666".
        text.getSpans(0, text.length(), CallPhoneSpan.class)[0].onClick(reply);
        assertEquals("+855012555666", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone_num)).getText().toString());
    }

    @Test
    public void aReplyNeedsAPhoneAndHiddenPhonesStayHidden() {
        login(1);
        // The post is opened directly with the extras the list would pass, not through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplyDetailActivity.class)
                .putExtra("id", "2203").putExtra("is_need", true).putExtra("shanghui_id", "2001");
        SupplyDetailActivity post = open(SupplyDetailActivity.class, intent);
        RecyclerView replies = post.findViewById(R.id.recycler_view);
        // The wait covers both the replies and the title, since they load separately.
        await(post, () -> texts(replies).size() > 0 && !text(post, R.id.text_detail_title).isEmpty());
        // another user's reply shows its phone masked, without the call link
        CharSequence other = findText(replies, "我可以供应，请联系我 +855 012****0303").getText();
        // The check passes if the text is plain or is Spanned with no CallPhoneSpan, so a masked
        // number never offers a call.
        assertFalse(other instanceof Spanned && ((Spanned) other).getSpans(0, other.length(), CallPhoneSpan.class).length > 0);

        tap(post.findViewById(R.id.text_supply_apply));
        // Tapping sure with the phone field left empty is refused with a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Only the one seeded reply is in the store, so the refused reply was never sent.
        assertEquals(1, mServer.store().list(CoceralRoutes.SUPPLY_COMMENTS).size());

        // A copy of the same intent opens post 2202, whose author keeps the phone hidden.
        SupplyDetailActivity hidden = open(SupplyDetailActivity.class, new Intent(intent).putExtra("id", "2202"));
        await(hidden, () -> "求购酒店布草".equals(text(hidden, R.id.text_detail_title)));
        tap(hidden.findViewById(R.id.text_supply_getphone));
        assertEquals("作者没有公开联系方式，请您留下联系方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullingUpLoadsTheNextPageOfPosts() {
        // Ten copies of post 2202 are added, each with its own title and a createDate i
        // milliseconds later than now.
        for (int i = 1; i <= 10; i++) {
            JsonObject post = mServer.store().find(CoceralRoutes.SUPPLIES, "id", 2202).deepCopy();
            post.addProperty("title", "求购布草 " + i);
            post.addProperty("createDate", System.currentTimeMillis() + i);
            mServer.store().add(CoceralRoutes.SUPPLIES, post);
        }
        CoceralActivity coceral = open(CoceralActivity.class, new Intent());
        RecyclerView all = recycler(coceral, CoceralSupplyFragment.class);
        // The first page holds 10 rows.
        await(coceral, () -> all.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) all.getParent()).autoLoadMore();
        // 13 rows is the ten copies plus the three seeded posts.
        await(coceral, () -> all.getAdapter().getItemCount() == 13);
        // Scrolling to the last position binds its row, so the seeded "供应水泥与钢材" from the second
        // page can be read.
        all.scrollToPosition(12);
        await(coceral, () -> texts(all).contains("供应水泥与钢材"));
    }
}
