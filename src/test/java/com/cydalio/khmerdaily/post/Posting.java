/*
 * Test helpers that the post tests call as static methods, all of them reading the server and the
 * app through shared singletons. loginAs writes a session straight from the server's store into
 * the app, and the later calls then act as that user. tap and confirmPicker idle the main looper
 * after every click, so a dialog or a started intent is in place before the next helper looks for
 * it. pick and openFromMenu rely on Robolectric recording the latest dialog and the next started
 * activity, so each must follow the tap that produced them.
 */
package com.cydalio.khmerdaily.post;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cydalio.khmerdaily.ui.dialog.PostBottomDialog;
import com.sendtion.xrichtext.RichTextEditor;
import com.zhxu.library.RxRetrofitApp;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.routes.UserRoutes;

/**
 * Test helpers of the post screens: logs the app in as a seeded account (a session the server
 * opens, as after a login), fills and taps views, picks from the dialogs the forms open, and reads
 * a list route of the server stand-in the way the app's list screens ask for it.
 */
final class Posting {

    private Posting() {
    }

    /** Logs in as the account with this login name; returns the server's record of the user. */
    static JsonObject loginAs(String loginName) {
        // The login screen is skipped: the user is found in the store, a session is opened there,
        // and its user info and token are written into the app.
        JsonObject user = UserRoutes.findByLoginName(TestServer.server().store(), loginName);
        JsonObject login = UserRoutes.login(TestServer.server().store(), user);
        MyApplication.sInstance.updateUser(new Gson().fromJson(login.get("userInfo"), UserBean.class));
        // The uid comes from the stored user record, not from the login reply.
        MyApplication.sInstance.updateTokenAndUid(login.get("token").getAsString(), user.get("id").getAsString());
        return user;
    }

    /** Taps a view; its Butterknife click takes further taps only once the main looper has run. */
    static void tap(View view) {
        // Idling runs every task the click posted to the main thread before the helper returns.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes the text into the first text block of the rich editor. */
    static void typeContent(RichTextEditor editor, String text) {
        ((EditText) ((ViewGroup) editor.getChildAt(0)).getChildAt(0)).setText(text);
    }

    /** Taps the row of the list dialog shown last (column or chamber choice) that shows the text. */
    static void pick(String text) {
        // The latest dialog is used, so pick has to follow directly after the tap that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // Rows appear only once the dialog's data has loaded; the row is looked up again after the
        // wait, so the view that is tapped comes from the current layout.
        TestServer.await(() -> row(list, text) != null);
        tap(row(list, text));
    }

    /** Confirms the picker dialog shown last with the choice on its wheels. */
    static void confirmPicker() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled for the same reason as in tap, so the picker's choice is applied before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the post screen of the create tab's post menu (PostBottomDialog) entry, as the app does. */
    static <T extends Activity> T openFromMenu(int entryId, Class<T> screen) {
        // A throwaway host shows the real menu; the intent its entry starts is checked against the
        // expected screen and then used to build it, so any extras it carries reach the screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PostBottomDialog menu = new PostBottomDialog(host);
        menu.show();
        tap(menu.findViewById(entryId));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The body of the server's answer to a GET of the path (with its query), as a list screen asks. */
    static JsonElement list(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(TestServer.server().baseUrl() + pathAndQuery).openConnection();
            // The token header is sent only when the app holds one, so a read made while logged
            // out carries none.
            if (RxRetrofitApp.getToken() != null) {
                c.setRequestProperty("token", RxRetrofitApp.getToken());
            }
            try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                // Only the body member of the reply object is returned; Gson's get gives null when
                // it is absent.
                return JsonParser.parseReader(r).getAsJsonObject().get("body");
            }
        } catch (java.io.IOException e) {
            // I/O failures are turned into an AssertionError, so callers fail the test without
            // having to handle checked exceptions.
            throw new AssertionError(e);
        }
    }

    /**
     * Lays the list out at a fixed size on every call, because RecyclerView binds rows only during
     * layout. A chamber-name view is tried first and a column-name view second, so one helper
     * serves both dialogs. It returns null when no laid-out child shows the exact text, which
     * includes rows below the 2000-pixel height.
     */
    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.text_coceral_name);
            if (name == null) {
                name = list.getChildAt(i).findViewById(R.id.text_column_name);
            }
            if (name != null && text.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
