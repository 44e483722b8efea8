/*
 * Base for the found tests. Each test runs under Robolectric on a very tall screen, so lists lay
 * out every row, and gets a stub server started fresh beforehand. It offers a login that leaves
 * the app holding a user and token as a real login would, and a Host activity that puts
 * FoundFragment in a tab content frame. It also provides intent following, a polling wait, and
 * lookups that walk a window's view tree by id and text. Tests log in before opening any screen
 * that needs a user, then read both the screens and server.store().
 */
package com.cydalio.khmerdaily.found;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.fragment.found.FoundFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;
import stubserver.routes.UserRoutes;

/**
 * Shared steps of the found tests: the server stand-in, a logged-in user, the found tab and
 * looking up what the screens show (on a tall screen, so that a list shows all its rows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2800dp")
public abstract class FoundTestBase {

    protected StubServer server;

    @BeforeClass
    public static void pointApp() {
        // Runs once before any test of the class, so the server exists before the first test.
        // freshServer starts it again for each test and keeps the instance that start returns,
        // which the tests then query.
        TestServer.start();
    }

    @Before
    public void freshServer() {
        server = TestServer.start();
    }

    /** Logs the seeded user in as the login screens do: the user and its token kept by the app. */
    protected JsonObject login(long id) {
        JsonObject user = server.store().find(Store.USERS, "id", id);
        // UserRoutes.login opens a session in the store and answers with userInfo and token, which
        // the next two lines hand to the app; the uid is the id as text, for example 1 becomes
        // "1".
        JsonObject res = UserRoutes.login(server.store(), user);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.updateUser(new Gson().fromJson(res.get("userInfo"), UserBean.class));
        app.updateTokenAndUid(res.get("token").getAsString(), String.valueOf(id));
        return user;
    }

    /** The found tab as the main screen shows it. */
    protected Host openFoundTab() {
        // setup runs the activity through create, start and resume, so Host.initView has committed
        // FoundFragment before this returns.
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /** Starts the activity the given one asked to start last. */
    protected <T extends Activity> T followIntent(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so the same start cannot be
        // followed twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If nothing started, or a different screen did, the AssertionError names the intent that
        // was actually started.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void await(java.util.function.BooleanSupplier condition) {
        // Delegates to TestServer.await, which the server's answers are polled through.
        TestServer.await(condition);
    }

    /** The texts of every TextView with the id under root, in layout order. */
    protected static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    /**
     * The walk is depth-first and visits a view before its children, so the texts come out in
     * child order, which is the layout order.
     */
    private static void collect(View v, int id, List<String> out) {
        if (v.getId() == id && v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), id, out);
            }
        }
    }

    /** The TextView with the id and text under root, or null. */
    protected static TextView find(View root, int id, String text) {
        // This returns the first TextView in the same depth-first order whose id matches and whose
        // text is exactly equal.
        if (root.getId() == id && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that holds the view. */
    protected static void clickRow(View inRow) {
        View v = inRow;
        // Climbs until the parent is the RecyclerView, leaving v on the row's item view, which
        // receives the row click; the view must sit inside a RecyclerView.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Values are compared as strings, so 1 matches a stored 1 or "1"; records without the field
     * are not counted.
     */
    protected static int count(List<JsonObject> list, String field, Object value) {
        int n = 0;
        for (JsonObject o : list) {
            if (o.has(field) && o.get(field).getAsString().equals(String.valueOf(value))) {
                n++;
            }
        }
        return n;
    }

    /** Holds the found tab the way the main screen's tab host does. */
    public static class Host extends BaseActivity {
        @Override
        public View getContentView(LayoutInflater inflater, ViewGroup container) {
            FrameLayout frame = new FrameLayout(this);
            // The frame gets the tab host's content id so FoundFragment sits where the main screen
            // would put it.
            frame.setId(android.R.id.tabcontent);
            return frame;
        }

        @Override
        protected void initView(View rootView, Bundle savedInstanceState) {
            // commitNow attaches the fragment at once, so its views exist when setup returns.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.tabcontent, new FoundFragment()).commitNow();
        }
    }
}
