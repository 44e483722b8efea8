/*
 * Gives the news tests a shared lifecycle around a StubServer and Robolectric activities. Each
 * test takes its server from TestServer.start() and can log a seeded user in against that server's
 * store. Activities started through start() have their controllers recorded, so destroyActivities
 * can pause, stop and destroy them in start order after the test. The static helpers drain the
 * main looper, click views and lay out lists, so that posted work and list rows exist before a
 * test asserts.
 */
package com.cydalio.khmerdaily.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;
import stubserver.routes.UserRoutes;

/**
 * Shared set-up of the news tests: a fresh server stand-in per test, a login as a seeded user, and
 * the activities a test starts destroyed at its end.
 */
public abstract class NewsTestBase {

    protected StubServer server;
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    /**
     * Runs once before any per-test set-up; the returned server is dropped here, so only the
     * call's effect is used.
     */
    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void startServer() {
        // Reassigned before every test, so server always refers to the instance this call
        // returned, never one from an earlier test.
        server = TestServer.start();
    }

    @After
    public void destroyActivities() {
        // Posted work is drained first, so pending callbacks run while the activities are still
        // alive rather than after they are torn down.
        idle();
        // Only controllers created through start() are listed, so activities built any other way
        // are not torn down here.
        for (ActivityController<?> controller : mControllers) {
            controller.pause().stop().destroy();
        }
    }

    /** Logs the seeded user in as the login screen would: the server's session, the app's user and token. */
    protected void login(long userId) {
        // The userInfo of the login response becomes the app's UserBean, and its token, with the
        // id as a string, becomes the app's token and uid, so later app requests carry the token
        // UserRoutes.login returned.
        JsonObject res = UserRoutes.login(server.store(), server.store().find(Store.USERS, "id", userId));
        MyApplication app = MyApplication.sInstance;
        app.updateUser(new Gson().fromJson(res.get("userInfo"), UserBean.class));
        app.updateTokenAndUid(res.get("token").getAsString(), String.valueOf(userId));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // The controller is recorded before setup(), which runs create, start and resume before
        // get() hands back the activity.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        mControllers.add(controller);
        return controller.setup().get();
    }

    /** Recreates the activity started last, as the system does on a configuration change. */
    protected Activity recreateLast() {
        // Recreates only the most recent controller; with none started the list index is -1 and
        // get throws, so call this after start().
        return mControllers.get(mControllers.size() - 1).recreate().get();
    }

    /** Starts the activity the given one asked for last. */
    protected Activity startNext(Activity from) {
        // Robolectric removes the intent it returns here; with none queued next is null and
        // getComponent() throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            // An unknown class name becomes a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Runs what the main looper holds (a click lets the next one through only then). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Lays the list out so that its rows exist. */
    protected static void layout(RecyclerView rv) {
        // Exact 1080 by 20000 pixel bounds make the list tall enough for every row of a short list
        // to get a bound child view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    /** The records of a list of the server's store made by the user. */
    protected List<JsonObject> records(String list, long userId) {
        // Filters the named store list by its userId field, so only that user's records come back.
        return server.store().findAll(list, "userId", userId);
    }
}
