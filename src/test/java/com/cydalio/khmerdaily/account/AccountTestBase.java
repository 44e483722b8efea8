/*
 * Subclasses call start to open screens, answerFromWeChat to imitate WeChat, loginAs to sign in
 * without the UI, and codeSentTo to read an SMS code from the server's store. The order per test
 * matters: @BeforeClass points the app at the server, @Before restarts it fresh and registers this
 * object for LoginSuccessEvent, and @After idles the looper, destroys every started activity, then
 * unregisters.
 */
package com.cydalio.khmerdaily.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.eventbus.LoginSuccessEvent;
import com.cydalio.khmerdaily.net.bean.user.ResUserInfo;
import com.cydalio.khmerdaily.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;
import stubserver.Store;
import stubserver.routes.UserRoutes;

/**
 * Shared set-up of the account tests: a fresh server stand-in per test, the login events counted,
 * and every activity a test starts destroyed at its end (so none stays registered on the EventBus).
 */
public abstract class AccountTestBase {

    protected StubServer server;
    /**
     * Counts the LoginSuccessEvents posted during the current test; JUnit makes a new instance per
     * test, so it starts at 0.
     */
    protected int loginEvents;
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void startServer() {
        server = TestServer.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void destroyActivities() {
        // lets the click debouncer re-enable clicks before the looper is reset
        idle();
        for (ActivityController<?> controller : mControllers) {
            // Taking each activity through pause, stop and destroy in order lets it run its own
            // teardown, which keeps it from receiving the next test's events.
            controller.pause().stop().destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLogin(LoginSuccessEvent event) {
        loginEvents++;
    }

    /** Starts the activity as the app would with this intent (null: a plain one). */
    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        mControllers.add(controller);
        return controller.setup().get();
    }

    /** Runs what the main looper holds (a click re-enables the next one only then). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Logs the user of this phone in, as LoginActivity2 does with the server's reply. */
    protected void loginAs(String phone) {
        // Builds the reply with the server's own login route on the user record found by phone, so
        // the app stores what a real login reply would give. The numeric memberId becomes the uid
        // string, e.g. 42 gives "42".
        JsonObject reply = UserRoutes.login(server.store(), server.store().find(Store.USERS, "mobile", phone));
        ResUserInfo info = new Gson().fromJson(reply, ResUserInfo.class);
        app().updateUser(info.getUserInfo());
        app().updateTokenAndUid(info.getToken(), info.getUserInfo().getMemberId() + "");
    }

    protected JsonObject serverUser(String phone) {
        return server.store().find(Store.USERS, "mobile", phone);
    }

    /**
     * Plays WeChat's part and no more: sends the app's WeChat entry the answer to a sign-in, as
     * WeChat does through the SDK's channel, and starts that entry.
     */
    protected void answerFromWeChat(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app().getPackageName();
        answer.bundle = bundle;
        // handed straight to startActivity, as the SDK does before Android 10
        answer.launchMode = 0;
        // The wrapper's startActivity captures the intent MMessageActV2.send builds instead of
        // launching it, so the test starts WXEntryActivity through its own controller and can
        // destroy it afterwards.
        Intent[] sent = new Intent[1];
        MMessageActV2.send(new ContextWrapper(app()) {
            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        }, answer);
        start(WXEntryActivity.class, sent[0]);
    }

    /** The SMS code the server issued to the phone. */
    protected String codeSentTo(String phone) {
        JsonObject issued = server.store().find(UserRoutes.VERIFY_CODES, "mobile", phone);
        // Fails the test when the server issued no code to this phone, e.g. when the send-code
        // request was refused or has not been answered yet.
        assertNotNull(issued);
        return issued.get("code").getAsString();
    }
}
