/*
 * Covers the secondary account screens, each test starting one activity directly, acting on it and
 * polling with TestServer.await until the server's record and the app's user bean agree. Edits
 * share one pattern: input dialogs are found through ShadowDialog.getLatestDialog, picker results
 * are faked with receiveResult, and the screen's save button sends them. The cache, about and
 * customer-service tests read what the activity rendered from local files or server data. The
 * customer-service test changes the store before the screen starts, so the shown value can only
 * come from a request.
 */
package com.cydalio.khmerdaily.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.other.AccountSettingActivity;
import com.cydalio.khmerdaily.ui.activity.other.ContactKeFuActivity;
import com.cydalio.khmerdaily.ui.activity.other.UserInfoActivity;
import com.cydalio.khmerdaily.ui.activity.other.UserIntroActivity;
import com.cydalio.khmerdaily.ui.activity.user.AppInfoNoticeActivity;
import com.cydalio.khmerdaily.net.bean.RegionBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The introduction, the profile details, account settings (cache, notices with the version check, log
 * out) and the customer-service screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountTestBase {

    @Test
    public void changedIntroductionIsWhatTheServerHolds() {
        loginAs("13800138000");
        UserIntroActivity intro = start(UserIntroActivity.class, null);
        EditText text = intro.findViewById(R.id.edit_user_intro);
        // The intro field is prefilled from the logged-in user's data before any edit.
        assertEquals("Reader from Phnom Penh", text.getText().toString());
        text.setText("Editor of the business pages");
        intro.findViewById(R.id.tv_right_option).performClick();
        // The save is asynchronous, so the test waits on the app's user bean, then checks that the
        // server holds the same text.
        TestServer.await(() -> "Editor of the business pages".equals(app().getUserBean().getIntroduction()));
        assertEquals("Editor of the business pages", serverUser("13800138000").get("introduction").getAsString());
    }

    @Test
    public void profileDetailsSavedAreWhatTheServerHolds() {
        loginAs("13800138000");
        UserInfoActivity info = start(UserInfoActivity.class, null);
        assertEquals("13800138000", ((TextView) info.findViewById(R.id.tv_phone_number)).getText().toString());
        info.findViewById(R.id.ll_email).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("dara@example.com");
        input.findViewById(R.id.tv_sure).performClick();
        // Idling lets the email dialog close and its value reach the screen before the region
        // picker is opened.
        idle();
        info.findViewById(R.id.ll_area).performClick();
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        // The region extra is built from the server's own region row with phone code 66, mapped to
        // a RegionBean by Gson, so the screen gets the type a picker would return.
        Intent region = new Intent().putExtra("region", regionBean(server.store().find("regions", "phoneCode", "66")));
        // The result is delivered with code 101 rather than RESULT_OK, matched to the request
        // intent captured above.
        shadowOf(info).receiveResult(request.intent, 101, region);
        idle();
        info.findViewById(R.id.tv_save).performClick();

        // Saving finishes the activity once the server answers, so the stored email and country
        // are checked only after that.
        TestServer.await(info::isFinishing);
        assertEquals("dara@example.com", serverUser("13800138000").get("email").getAsString());
        assertEquals("泰国", serverUser("13800138000").get("country").getAsString());
        assertEquals("泰国", app().getUserBean().getCountry());
    }

    @Test
    public void logOutClearsTheUser() {
        loginAs("13800138000");
        AccountSettingActivity settings = start(AccountSettingActivity.class, null);
        // Logout is asserted without waiting, so clearing the user bean and finishing must both
        // happen within the click.
        settings.findViewById(R.id.tv_logout).performClick();
        assertNull(app().getUserBean());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws IOException {
        loginAs("13800138000");
        // A 2048-byte file in the cache directory reads as 2.00KB (2048 / 1024 = 2), which gives
        // the screen a known non-zero size; the assertion needs the cache to hold nothing else.
        File cached = new File(app().getCacheDir(), "img_cache.jpeg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        AccountSettingActivity settings = start(AccountSettingActivity.class, null);
        TextView size = settings.findViewById(R.id.tv_cache);
        assertEquals("2.00KB", size.getText().toString());

        settings.findViewById(R.id.ll_alter_clearCache).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button starts the clear, and the label is checked only after the file is
        // gone, when it reads 0B.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> !cached.exists());
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void aboutShowsTheServersNoticeAndNewerVersion() {
        // No login here, so the notice and the version check must load without a user.
        AccountSettingActivity settings = start(AccountSettingActivity.class, null);
        settings.findViewById(R.id.ll_alter_about).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        AppInfoNoticeActivity notice = start(AppInfoNoticeActivity.class, intent);
        TextView content = notice.findViewById(R.id.tv_notice_content);
        TextView version = notice.findViewById(R.id.tv_version);
        // The notice text and the version line are filled separately, so the wait covers both.
        TestServer.await(() -> content.length() > 0 && version.length() > 0);
        assertEquals("关于我们", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        // The expected notice is the server's notice of type 2, read from the store, so the test
        // follows whatever the store holds.
        assertEquals(server.store().find("notices", "type", "2").get("content").getAsString(), content.getText().toString());
        assertEquals("发现新版本：1.1.0", version.getText().toString());
    }

    @Test
    public void customerServiceShowsWhatTheServerHolds() {
        // Changing the first customer-service record before the screen starts proves the shown
        // value is fetched.
        server.store().list("customerService").get(0).addProperty("wechat", "kd-service-2");
        ContactKeFuActivity kefu = start(ContactKeFuActivity.class, null);
        // The view is looked up and null-checked on every poll, so the wait also covers a layout
        // that is not yet in place.
        TestServer.await(() -> kefu.findViewById(R.id.tv_kefu_wechat) != null
                && ((TextView) kefu.findViewById(R.id.tv_kefu_wechat)).length() > 0);
        assertEquals("kd-service-2", ((TextView) kefu.findViewById(R.id.tv_kefu_wechat)).getText().toString());
        assertEquals("023 880 123", ((TextView) kefu.findViewById(R.id.tv_kefu_phone)).getText().toString());
    }

    private static RegionBean regionBean(JsonObject region) {
        // Gson maps the JSON fields onto RegionBean by name.
        return new Gson().fromJson(region, RegionBean.class);
    }
}
