/*
 * Uses the Posting helpers to log in, open the activity form from the create menu and fill its
 * fields. It then chooses a range and times through dialogs and posts. The tests check the
 * server's public activity list, the order of the form's checks, and the date picker's wheels.
 * fill() is shared by all tests and leaves range and times unset, so each test chooses only what
 * it needs.
 */
package com.cydalio.khmerdaily.post;

import static com.cydalio.khmerdaily.post.Posting.confirmPicker;
import static com.cydalio.khmerdaily.post.Posting.pick;
import static com.cydalio.khmerdaily.post.Posting.tap;
import static com.cydalio.khmerdaily.post.Posting.typeContent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.post.PostActiveActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.routes.FoundRoutes;

/**
 * A public activity is listed in Found's activities; the form asks for a right phone
 * number and a range before it sends.
 */
@RunWith(RobolectricTestRunner.class)
public class PostActiveTest {

    /**
     * Runs once before the class. setUp starts the server again for each test.
     */
    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.start();
        // The post is sent under this account, so it must be logged in before the form is opened.
        Posting.loginAs("13800138000");
    }

    @Test
    public void aPublicActivityIsListedInFound() {
        // Name, site, limit and a valid phone are already set. Only range, times and content
        // remain.
        PostActiveActivity post = fill();
        tap(post.findViewById(R.id.text_active_range));
        // pick chooses the dialog entry with this text.
        pick("公开");
        tap(post.findViewById(R.id.text_active_start_time));
        // Confirms the picker with its initial values, so no wheel is moved.
        confirmPicker();
        tap(post.findViewById(R.id.text_active_end_time));
        confirmPicker();
        // The shown start text is kept, to check that the server stores the same string.
        String start = ((TextView) post.findViewById(R.id.text_active_start_time)).getText().toString();
        typeContent(post.findViewById(R.id.et_new_content), "沿河骑行二十公里。");
        tap(post.findViewById(R.id.text_post));

        // The screen finishes only after a successful post, so isFinishing marks that the request
        // returned.
        TestServer.await(post::isFinishing);
        assertEquals("发布成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The public list's first item is taken as the one just posted.
        JsonObject listed = Posting.list("/api/activity/activityList?type=public&pageNum=1")
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("周末骑行", listed.get("activityName").getAsString());
        assertEquals("洞里萨河畔", listed.get("activitySite").getAsString());
        // The limit was typed as "30" and is listed as a number.
        assertEquals(30, listed.get("peopleCount").getAsInt());
        assertEquals(start, listed.get("startTime").getAsString());
        assertEquals("沿河骑行二十公里。", listed.get("content").getAsString());
    }

    @Test
    public void anActivityNeedsARightPhoneAndARange() {
        PostActiveActivity post = fill();
        // The store's size is taken first, so the end of the test can show that no activity was
        // added.
        int before = TestServer.server().store().list(FoundRoutes.ACTIVITIES).size();
        ((EditText) post.findViewById(R.id.edit_active_phone)).setText("12345");
        // The phone "12345" is rejected before anything else is checked.
        tap(post.findViewById(R.id.text_post));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) post.findViewById(R.id.edit_active_phone)).setText("012345678");
        // With the phone now valid, the missing range is the next check, which shows that the
        // phone is checked first.
        tap(post.findViewById(R.id.text_post));
        assertEquals("请选择发布范围", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());
        // Both refusals left the store unchanged.
        assertEquals(before, TestServer.server().store().list(FoundRoutes.ACTIVITIES).size());
    }

    @Test
    public void anEarlyHourCanBePickedOnALaterDay() {
        PostActiveActivity post = fill();
        tap(post.findViewById(R.id.text_active_start_time));
        // Collects the dialog's NumberPickers in view-tree order, which is year, month, day, hour
        // and minute.
        List<NumberPicker> wheels = wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        // Moving the year on by one makes the date later than now, so a time earlier than the
        // present hour is allowed.
        wheels.get(0).setValue(wheels.get(0).getValue() + 1);
        // Hour and minute are both set to 0.
        wheels.get(3).setValue(0);
        wheels.get(4).setValue(0);
        confirmPicker();
        String start = ((TextView) post.findViewById(R.id.text_active_start_time)).getText().toString();
        // The text itself is the failure message, so a failure shows what was displayed.
        assertTrue(start, start.endsWith(" 00:00"));
    }

    /** The year, month, day, hour and minute wheels of the picker, in that order. */
    private static List<NumberPicker> wheels(View view, List<NumberPicker> found) {
        // Depth-first, in child-index order, so the wheels are added in the order they sit in the
        // layout.
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static PostActiveActivity fill() {
        // Opens the form through the create menu's text_post_active entry, as the app does.
        PostActiveActivity post = Posting.openFromMenu(R.id.text_post_active, PostActiveActivity.class);
        ((EditText) post.findViewById(R.id.edit_active_name)).setText("周末骑行");
        ((EditText) post.findViewById(R.id.edit_active_position)).setText("洞里萨河畔");
        ((EditText) post.findViewById(R.id.edit_active_number_limit)).setText("30");
        ((EditText) post.findViewById(R.id.edit_active_phone)).setText("012345678");
        return post;
    }
}
