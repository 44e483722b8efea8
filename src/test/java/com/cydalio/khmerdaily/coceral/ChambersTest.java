package com.cydalio.khmerdaily.coceral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cydalio.khmerdaily.ui.activity.user.MyAttentionListActivity;
import com.cydalio.khmerdaily.ui.fragment.user.MyCoceralListFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chambers of commerce (job 26): the list with its news and banner, a chamber's detail with
 * its news and members, the owner's edit, and the chambers of the user.
 */
@RunWith(RobolectricTestRunner.class)
public class ChambersTest extends ChambersTestBase {

    @Test
    public void theChambersTabOfMyListsShowsTheChambersTheUserBelongsTo() {
        login(2101);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAttentionListActivity.class).putExtra("type", 1);
        MyAttentionListActivity lists = open(MyAttentionListActivity.class, intent);
        RecyclerView mine = recycler(lists, MyCoceralListFragment.class);
        await(lists, () -> texts(mine).contains("西港企业联合会"));
        assertTrue(texts(mine).containsAll(List.of("金边华商会", "已加入")));
        assertFalse(texts(mine).contains("暹粒旅游商会"));
        assertEquals(2, mine.getAdapter().getItemCount());
    }
}
