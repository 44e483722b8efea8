/*
 * Tests that the stored session survives a process restart and that clearUser removes it. A user
 * and token are stored through MyApplication. The restart is imitated with a new MyApplication on
 * the same base context, which re-reads the storage in onCreate. The user, including a nested
 * field, and the RxRetrofitApp token must both come back. After clearUser, a further restart must
 * find neither.
 */
package com.cydalio.khmerdaily.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.google.gson.Gson;
import com.zhxu.library.RxRetrofitApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The login the app keeps: user and token survive a restart of the app; logging out forgets both.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void loginSurvivesRestartAndLogoutForgetsIt() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // A nested certificate state is included so the check covers more than the top-level
        // fields.
        UserBean user = new Gson().fromJson("{\"memberId\":7,\"memberName\":\"Dara\",\"certificate\":{\"state\":2}}", UserBean.class);
        app.updateUser(user);
        app.updateTokenAndUid("tok-7", "7");

        MyApplication restarted = restart(app);
        assertEquals("Dara", restarted.getUserBean().getMemberName());
        assertEquals(2, restarted.getUserBean().certificate.state);
        assertEquals("tok-7", RxRetrofitApp.getToken());

        restarted.clearUser();
        MyApplication again = restart(app);
        assertNull(again.getUserBean());
        assertNull(RxRetrofitApp.getToken());
    }

    /** A new application object on the same storage, as after the process was killed. */
    private static MyApplication restart(MyApplication app) {
        // The static token is cleared first, so a token seen after restart must have been restored
        // by onCreate and not left over.
        RxRetrofitApp.setToken(null);
        MyApplication fresh = new MyApplication();
        // attachBaseContext is protected and is called by reflection. Passing the old base context
        // gives the new object the same storage.
        ReflectionHelpers.callInstanceMethod(fresh, "attachBaseContext",
                ClassParameter.from(Context.class, app.getBaseContext()));
        fresh.onCreate();
        return fresh;
    }
}
