/*
 * Provides the shared setup and helpers for the chamber tests. Every screen opened through open is
 * measured and laid out at 1080x1920, and await repeats that layout on each poll, because
 * RecyclerViews bind rows only during layout and texts reads only views that exist. login writes
 * straight into the server's store and the application, skipping the login screen. The helpers for
 * taps, pictures and started intents let subclasses move between activities that Robolectric
 * builds one at a time. mServer is replaced before each test, so store changes never carry from
 * one test to the next.
 */
package com.cydalio.khmerdaily.coceral;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;
import stubserver.routes.UserRoutes;

/**
 * Test helpers of the chambers screens: a fresh server stand-in for each test, a login as one of
 * its accounts, screens opened and laid out as on a phone, taps, pictures from the camera.
 */
public abstract class ChambersTestBase {

    /**
     * Set fresh for each test by freshServer; subclasses read and change its store.
     */
    protected StubServer mServer;

    @BeforeClass
    public static void pointApp() {
        // Starts one server before any of the class's tests; the per-test servers follow in
        // freshServer.
        TestServer.start();
    }

    @Before
    public void freshServer() {
        mServer = TestServer.start();
    }

    protected JsonObject user(long id) {
        // Looks up the user row by numeric id in the server's user table.
        return mServer.store().find(Store.USERS, "id", id);
    }

    /** Logs the user in as a login does: a session of the server, the user and token kept by the app. */
    protected void login(long id) {
        // The server opens a session through its own login route, so later requests with the
        // returned token count as this user.
        JsonObject res = UserRoutes.login(mServer.store(), user(id));
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The returned userInfo JSON is mapped onto UserBean and kept with the token and uid, as a
        // real login would leave them.
        app.updateUser(new Gson().fromJson(res.get("userInfo"), UserBean.class));
        app.updateTokenAndUid(res.get("token").getAsString(), String.valueOf(id));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume, and the layout that follows
        // gives views their sizes and lets lists bind rows.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        layout(activity);
        return activity;
    }

    /** The screen the activity (or the app, for a start outside an activity) was asked to open last. */
    protected static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Starts made through the application context are recorded on the application's shadow,
        // not the activity's, so that one is checked second.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the view; Butterknife takes the next tap only once the main looper has run. */
    protected static void tap(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted, such as shown dialogs and started
        // requests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the list and waits until it has opened a screen. */
    protected static void tapRow(Activity activity, RecyclerView list, int row) {
        // Layout comes first because findViewHolderForAdapterPosition finds only rows that are
        // laid out.
        layout(activity);
        tap(list.findViewHolderForAdapterPosition(row).itemView);
        // peek leaves the intent in place, so nextStarted can still take it afterwards.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** Picks a picture for the image through the camera, which writes the file it was handed. */
    protected static void takePicture(Activity activity, int imageId, String fileName) throws IOException {
        tap(activity.findViewById(imageId));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_camera));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // A small solid-colour 64x48 bitmap gives a non-blank image to compress.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(new File(activity.getExternalCacheDir(), fileName))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera result is delivered as RESULT_OK with no data, so the file must already be
        // written under the name the activity handed the camera.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** The list of the first fragment of the type on the screen, in its pagers too. */
    protected static RecyclerView recycler(FragmentActivity activity, Class<? extends BaseLoadingRecyclerViewFragment> type) {
        // Searches every fragment depth first, child fragment managers included, so lists inside
        // pagers or nested fragments are found; the first match wins.
        for (Fragment f : all(activity.getSupportFragmentManager().getFragments())) {
            if (type.isInstance(f)) {
                return ((BaseLoadingRecyclerViewFragment) f).getRvHome();
            }
        }
        // Fails the test with the type's name when no such fragment is on screen.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<Fragment> all(List<Fragment> fragments) {
        // Order is preorder: each fragment comes before the whole subtree of its child fragments.
        List<Fragment> res = new ArrayList<>();
        for (Fragment f : fragments) {
            res.add(f);
            res.addAll(all(f.getChildFragmentManager().getFragments()));
        }
        return res;
    }

    /** Idles until the condition holds, laying the screen out so that lists make their rows. */
    protected static void await(Activity activity, BooleanSupplier condition) {
        // Layout runs before every check, so lists created or updated since the last poll have
        // their rows.
        TestServer.await(() -> {
            layout(activity);
            return condition.getAsBoolean();
        });
    }

    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact specs at 1080x1920 force sizes on the whole view tree regardless of what the views
        // ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    protected static String text(Activity activity, int id) {
        // Surrounding whitespace is trimmed, so assertions need not match padding in the text.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    /** The texts of every TextView under the view. */
    protected static List<String> texts(View view) {
        // Collects texts depth first in child order; views that are neither TextViews nor groups
        // add nothing, while TextView subclasses such as EditText are included.
        List<String> res = new ArrayList<>();
        if (view instanceof TextView) {
            res.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                res.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return res;
    }

    protected static TextView findText(View view, String text) {
        // Needs an exact, untrimmed match and returns the first hit in depth-first order, or null
        // when none matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
