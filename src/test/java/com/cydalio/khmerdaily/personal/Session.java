/*
 * Both helpers are static and keep no state of their own. loginAs writes the user, token and uid
 * onto MyApplication.sInstance, so it must run after the application exists and before any screen
 * that sends requests is built.
 */
package com.cydalio.khmerdaily.personal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import stubserver.StubServer;
import stubserver.routes.UserRoutes;

/**
 * Test helpers: logs the app in as a seeded account of the server stand-in (a session the server
 * opens, as after a login), so later requests carry its token; taps bound views.
 */
final class Session {

    /**
     * Private so that the class is only used through its static helpers.
     */
    private Session() {
    }

    /** Logs in as the account with this login name; returns the server's record of the user. */
    static JsonObject loginAs(StubServer server, String loginName) {
        // Looks up the seeded account in the server's store by its login name.
        JsonObject user = UserRoutes.findByLoginName(server.store(), loginName);
        // Opens a session on the server itself, so the app gets a token the server will accept
        // without going through the login screen.
        JsonObject login = UserRoutes.login(server.store(), user);
        MyApplication app = MyApplication.sInstance;
        // The userInfo object of the login reply is converted to the app's UserBean before it is
        // stored.
        app.updateUser(new Gson().fromJson(login.get("userInfo"), UserBean.class));
        // The token comes from the login reply and the uid from the stored user record.
        app.updateTokenAndUid(login.get("token").getAsString(), user.get("id").getAsString());
        return user;
    }

    /**
     * Taps a view whose click Butterknife binds; its click handling takes further taps (of any
     * test) only once the main looper has run, so that is done here.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
