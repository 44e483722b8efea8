/*
 * Checks the found tab's activities against the seed data: the list, signing up through the name
 * and phone dialog and then cancelling, signing in, the refusals for a user who has not signed up
 * and for an ended activity, and the login gate on opening. Every detail screen is reached through
 * openDetail, which taps the list row and follows the intent the tab started, so each test goes
 * the app's own path. Results are checked both on screen and in the stub server's store.
 */
package com.cydalio.khmerdaily.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.coceral.ActivityDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.routes.FoundRoutes;

/**
 * The activities of the found tab, their detail, signing up, cancelling and signing in.
 */
public class ActivityTest extends FoundTestBase {

    @Test
    public void foundTabListsTheServersActivities() {
        Host host = openFoundTab();
        // The wait lets all three seeded activities load before their order and button texts are
        // compared.
        await(() -> texts(root(host), R.id.text_active_title).size() == 3);
        assertEquals(Arrays.asList("Import and export rules seminar", "Riverside charity run",
                "Phnom Penh business networking evening"), texts(root(host), R.id.text_active_title));
        assertEquals(Arrays.asList("我要报名", "我要报名", "我要报名"), texts(root(host), R.id.text_active_sign));
    }

    @Test
    public void signUpThenCancel() {
        login(1);
        ActivityDetailActivity detail = openDetail("Riverside charity run");
        // A limit and a remaining count that are both 200 show that nobody had signed up yet.
        assertEquals("200人", text(detail, R.id.text_active_number_limit));
        assertEquals("200人", text(detail, R.id.text_active_number_remain));

        detail.findViewById(R.id.text_active_sign_up).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_name)).setText("Dara");
        ((EditText) dialog.findViewById(R.id.et_phoneNum)).setText("12-34");
        // "12-34" fails the phone check, and the dialog stays open so the number can be corrected.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_phoneNum)).setText("012888999");
        dialog.findViewById(R.id.tv_sure).performClick();
        // The remaining count drops from 200 to 199 only after the server accepts the sign-up.
        await(() -> "199人".equals(text(detail, R.id.text_active_number_remain)));
        // Exactly one apply record for member 1 on activity 3002 shows that the first, refused tap
        // sent nothing.
        assertEquals(1, count(server.store().findAll(FoundRoutes.APPLIES, "activityId", "3002"), "memberId", 1));
        // The store keeps the code 855 beside the number, even though only the local number was
        // typed.
        assertEquals("855", server.store().find(FoundRoutes.APPLIES, "memberId", 1).get("phoneCode").getAsString());
        assertEquals("取消报名", text(detail, R.id.text_active_sign_up));
        await(() -> texts(root(detail), R.id.text_active_sign_username).contains("Dara"));

        // The same button now cancels; the count goes back to 200 and member 1's apply record is
        // deleted.
        detail.findViewById(R.id.text_active_sign_up).performClick();
        await(() -> "200人".equals(text(detail, R.id.text_active_number_remain)));
        assertNull(server.store().find(FoundRoutes.APPLIES, "memberId", 1));
        assertEquals("我要报名", text(detail, R.id.text_active_sign_up));
        await(() -> texts(root(detail), R.id.text_active_sign_username).isEmpty());
    }

    @Test
    public void signInPutsTheUserInTheSignInList() {
        login(2);
        ActivityDetailActivity detail = openDetail("Import and export rules seminar");
        // User 2 is seeded as signed up to the seminar, which is why the button offers cancelling
        // and the right option offers signing in.
        assertEquals("取消报名", text(detail, R.id.text_active_sign_up));
        assertEquals("签到", text(detail, R.id.tv_right_option));

        detail.findViewById(R.id.tv_right_option).performClick();
        // The wait needs both a sign-in time ending in "签到" and a second name row before the lists
        // are compared.
        await(() -> texts(root(detail), R.id.text_active_sign_time).stream().anyMatch(t -> t.endsWith("签到"))
                && texts(root(detail), R.id.text_active_sign_username).size() == 2);
        assertEquals(1, count(server.store().findAll(FoundRoutes.SIGNS, "activityId", "3003"), "memberId", 2));
        // The name appears twice because the sign-up entry and the new sign-in entry both use
        // text_active_sign_username.
        assertEquals(Arrays.asList("Chan Sophea", "Chan Sophea"), texts(root(detail), R.id.text_active_sign_username));
    }

    @Test
    public void signInNeedsASignUpAndAnEndedActivityTakesNone() {
        login(1);
        ActivityDetailActivity detail = openDetail("Import and export rules seminar");
        detail.findViewById(R.id.tv_right_option).performClick();

        // the server answers in turn, so the refusal has come once the next screen has loaded
        ActivityDetailActivity ended = openDetail("Phnom Penh business networking evening");
        // No sign record exists, so user 1 was refused because they had not signed up.
        assertTrue(server.store().list(FoundRoutes.SIGNS).isEmpty());
        assertEquals(Arrays.asList("Chan Sophea"), texts(root(detail), R.id.text_active_sign_username));
        assertEquals("活动已过期", text(ended, R.id.text_active_sign_up));
        // An ended activity's button shows "活动已过期" and has no click listener at all.
        assertTrue(!ended.findViewById(R.id.text_active_sign_up).hasOnClickListeners());
    }

    @Test
    public void loggedOutUserCannotOpenAnActivity() {
        // No login is done here, so tapping a row is stopped with a toast.
        Host host = openFoundTab();
        await(() -> find(root(host), R.id.text_active_title, "Riverside charity run") != null);
        clickRow(find(root(host), R.id.text_active_title, "Riverside charity run"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the toast is the only effect of the tap.
        assertNull(org.robolectric.Shadows.shadowOf(host).getNextStartedActivity());
    }

    /** Opens the activity's detail from the found tab, as a tap on its row does. */
    private ActivityDetailActivity openDetail(String name) {
        // Each call builds a new host, so earlier screens do not interfere.
        Host host = openFoundTab();
        await(() -> find(root(host), R.id.text_active_title, name) != null);
        clickRow(find(root(host), R.id.text_active_title, name));
        // The wait lets the row's click finish starting its screen before followIntent takes the
        // intent.
        await(() -> org.robolectric.Shadows.shadowOf(host).peekNextStartedActivity() != null);
        ActivityDetailActivity detail = followIntent(host, ActivityDetailActivity.class);
        // The detail is returned only once its title has loaded, so callers see the server's data.
        await(() -> name.equals(text(detail, R.id.text_detail_title)));
        return detail;
    }

    private static String text(android.app.Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}
