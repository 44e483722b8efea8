/*
 * Tests the invite features through the app's own screens and HTTP layer. A new WeChat account
 * that names invite code KD0001 shows up in the inviter's apprentice list. Invite codes are
 * checked: an unknown code is refused, a valid code is taken, and a second code is then refused.
 * Replies arrive asynchronously, so every check polls TestServer.await instead of reading results
 * straight away.
 */
package com.cydalio.khmerdaily.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.net.api.user.ApiRequestAddInviteCode;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.user.ApprenticeListActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inviting friends (the invited list, the invite code).
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @BeforeClass
    public static void pointApp() {
        // The server is started once before the class and again before every test, so each test
        // begins from what start sets up.
        TestServer.start();
    }

    @Before
    public void freshServer() {
        TestServer.start();
    }

    @Test
    public void invitedListShowsTheServersInvitees() {
        // The WeChat login names KD0001 as its invite code, and the password login then makes the
        // inviter the current user. The list opened next therefore belongs to the inviter.
        Accounts.loginByWechat("wx-new-friend", "KD0001");
        Accounts.loginByPassword("13800138000", "123456");
        ApprenticeListActivity screen = Robolectric.buildActivity(ApprenticeListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The list fills only after the request returns, so the test waits for both rows before
        // reading them.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Chan Sophea", "微信用户"), Accounts.rows(list));
    }

    @Test
    public void anInviteCodeIsTakenOnceAndOnlyWhenItExists() {
        Accounts.loginByWechat("wx-late-friend", null);
        ApprenticeListActivity screen = Robolectric.buildActivity(ApprenticeListActivity.class).setup().get();
        assertEquals("邀请码不存在", addInviteCode(screen, "KD9999"));
        // The empty string means onNext ran, which shows KD0002 was accepted after KD9999 was
        // refused. Because a code has now been taken, KD0001 must be refused even though it
        // exists.
        assertEquals("", addInviteCode(screen, "KD0002"));
        assertEquals("已经填写过邀请码", addInviteCode(screen, "KD0001"));
        // Exactly one user row points at inviter 2. This shows the accepted code was stored once
        // and neither refusal stored anything.
        assertTrue(TestServer.server().store().findAll("users", "inviterId", 2).size() == 1);
    }

    /** Sends the code as UserFragment does; returns "" when taken, else the server's refusal. */
    private static String addInviteCode(ApprenticeListActivity screen, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(ApiRequestAddInviteCode.RECOM_USER, code);
        // The one-slot array lets the anonymous listener hand back its outcome. It stays null
        // until a callback runs, which is the condition await polls for.
        final String[] result = new String[1];
        HttpManager.getInstance().doHttpDeal(new ApiRequestAddInviteCode(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                result[0] = "";
            }

            @Override
            public void onError(Throwable e) {
                result[0] = e.getMessage();
            }
        }, screen, map));
        TestServer.await(() -> result[0] != null);
        return result[0];
    }
}
