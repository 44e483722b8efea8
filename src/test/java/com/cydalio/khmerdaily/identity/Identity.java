/*
 * Static helpers for the identity tests. loginAs finds a seeded account by login name, opens a
 * session for it in the server's store and hands the user and token to MyApplication.sInstance.
 * openFromMineTab hosts UserFragment2 in a FragmentHost, taps an entry and builds the screen that
 * entry starts. tap idles the main looper after each click, and row forces a list's layout so its
 * row views exist.
 */
package com.cydalio.khmerdaily.identity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydalio.khmerdaily.FragmentHost;
import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.ui.fragment.user.UserFragment2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import stubserver.routes.UserRoutes;

/**
 * Test helpers of the identity screens: logs the app in as a seeded account (a session the server
 * opens, as after a login), opens a screen from the mine tab (UserFragment2) as the app does, taps
 * views and lays lists out so their rows exist.
 */
final class Identity {

    private Identity() {
    }

    /** Logs in as the account with this login name; returns the server's record of the user. */
    static JsonObject loginAs(String loginName) {
        JsonObject user = UserRoutes.findByLoginName(TestServer.server().store(), loginName);
        // The session answer supplies both userInfo and the token kept below.
        JsonObject login = UserRoutes.login(TestServer.server().store(), user);
        MyApplication.sInstance.updateUser(new Gson().fromJson(login.get("userInfo"), UserBean.class));
        MyApplication.sInstance.updateTokenAndUid(login.get("token").getAsString(), user.get("id").getAsString());
        return user;
    }

    /** Taps the entry of the mine tab and opens the screen it starts, which must be of this class. */
    static <T extends Activity> T openFromMineTab(int entryId, Class<T> screen) {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        UserFragment2 mine = new UserFragment2();
        // commitNow attaches the fragment at once, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mine).commitNow();
        tap(mine.getView().findViewById(entryId));
        return open(host, screen);
    }

    /** Builds the screen the activity started last, as the system would; it must be of this class. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A wrong screen fails with both class names shown.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a view; its Butterknife click takes further taps only once the main looper has run. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row views of a list, once it is laid out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        // Measuring at exactly 480 by 2000 pixels and laying out makes the layout manager create
        // the row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Returns null for a position that does not fit in the 2000-pixel height.
        return list.getLayoutManager().findViewByPosition(position);
    }
}
