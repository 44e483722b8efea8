/*
 * Hosts the mine-tab fragments in FragmentHost, which is told the fragment class through an intent
 * extra, against a new server per test. One test checks the logged-out view and the login intent
 * it queues, then logs in, changes the store's user record and waits for the new name on screen.
 * Another stops the server after login and checks that the failure toast leaves the app's user and
 * the logged-in view in place. The last reads the balance and streak, signs in once, and checks
 * that a second tap is answered locally with only one sign record stored.
 */
package com.cydalio.khmerdaily.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.cydalio.khmerdaily.FragmentHost;
import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.other.LoginActivity2;
import com.cydalio.khmerdaily.ui.fragment.user.UserFragment;
import com.cydalio.khmerdaily.ui.fragment.user.UserFragment2;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.routes.PersonalRoutes;

/**
 * The mine tab asks a logged-out user to log in and shows a logged-in user's profile from
 * the server; the personal centre shows the balance and streak, and a daily sign-in changes them.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    private StubServer server;

    /**
     * Runs once before any per-test set-up; the returned server is dropped.
     */
    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void freshServer() {
        server = TestServer.start();
    }

    @Test
    public void mineTabAsksForLoginThenShowsTheServersProfile() {
        FragmentHost host = open(UserFragment2.class);
        // Nobody is logged in yet, so only the logged-out panel shows, and tapping it queues the
        // login activity.
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_unLogin).getVisibility());
        Session.tap(host.findViewById(R.id.rl_unLogin));
        assertEquals(LoginActivity2.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The test relies on loginAs returning the store's own user record, so the changed
        // memberName can only reach the screen through the server's reply.
        JsonObject user = Session.loginAs(server, "13800138000");
        user.addProperty("memberName", "Sok Dara (PP)");
        FragmentHost loggedIn = open(UserFragment2.class);
        TextView name = loggedIn.findViewById(R.id.tv_userName);
        TestServer.await(() -> "Sok Dara (PP)".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, loggedIn.findViewById(R.id.rl_login).getVisibility());
        assertEquals(View.GONE, loggedIn.findViewById(R.id.rl_unLogin).getVisibility());
    }

    @Test
    public void aNetworkFailureKeepsTheLogin() {
        Session.loginAs(server, "13800138000");
        // Stopped after the login, so every request the fragment sends fails.
        server.stop();
        FragmentHost host = open(UserFragment2.class);
        TestServer.await(() -> "网络中断，请检查您的网络状态".equals(ShadowToast.getTextOfLatestToast()));
        // The failure leaves the app's user bean set, and the logged-in panel still shows.
        assertNotNull(MyApplication.sInstance.getUserBean());
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_login).getVisibility());
    }

    @Test
    public void dailySignInChangesTheBalanceAndStreakOnce() {
        Session.loginAs(server, "13800138000");
        FragmentHost host = open(UserFragment.class);
        TextView balance = host.findViewById(R.id.tv_total_balance);
        TextView streak = host.findViewById(R.id.tv_sign_days);
        // The balance is read only once the streak shows 0 days, so it holds the value loaded from
        // the server.
        TestServer.await(() -> "已经连续签到0天".equals(streak.getText().toString()));
        int before = Integer.parseInt(balance.getText().toString());
        // The seeded user's id is 1.
        assertEquals("ID：1", ((TextView) host.findViewById(R.id.tv_user_id)).getText().toString());

        Session.tap(host.findViewById(R.id.iv_sign));
        TestServer.await(() -> "已经连续签到1天".equals(streak.getText().toString()));
        // One sign-in adds 10 coins: a balance of 50 before becomes 60, and the dialog names the
        // same 10.
        assertEquals(before + 10, Integer.parseInt(balance.getText().toString()));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("10 金币"));

        // the day's sign-in is known now: a second tap asks nothing of the server
        Session.tap(host.findViewById(R.id.iv_sign));
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        // Exactly one sign record in the store shows that the second tap sent no request.
        assertEquals(1, server.store().list(PersonalRoutes.SIGNS).size());
    }

    private static FragmentHost open(Class<? extends Fragment> fragment) {
        // FragmentHost reads the fragment's class name from the "fragment" extra; the intent names
        // the host inside the app's package.
        Intent intent = new Intent().setClassName("com.cydalio.khmerdaily", FragmentHost.class.getName())
                .putExtra("fragment", fragment.getName());
        return Robolectric.buildActivity(FragmentHost.class, intent).setup().get();
    }
}
