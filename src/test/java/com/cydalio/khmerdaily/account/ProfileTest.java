/*
 * Drives SettingActivity under Robolectric against the local test server and checks that profile
 * edits come back from it. Each test logs in through the base class, opens the profile and waits
 * for the member info, then acts through the screen's input dialog or a faked gallery result.
 * TestServer.await polls until the asynchronous request settles, so assertions run only once the
 * activity finishes or the server's record changes.
 */
package com.cydalio.khmerdaily.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.other.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The profile (SettingActivity): a changed nickname and an uploaded avatar are what the
 * server returns next.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountTestBase {

    @Test
    public void changedNicknameIsWhatTheServerReturnsNext() {
        loginAs("13800138000");
        SettingActivity setting = openProfile();
        // Tapping the nickname row shows an input dialog, and getLatestDialog picks it up because
        // it is the newest dialog shown in this test.
        setting.findViewById(R.id.ll_alter_nickname).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("Dara S.");
        input.findViewById(R.id.tv_sure).performClick();
        // The save is asynchronous, so the activity finishing marks the server's answer; the user
        // bean is checked only after that.
        TestServer.await(setting::isFinishing);
        assertEquals("Dara S.", app().getUserBean().getMemberName());

        // A second activity instance loads member info again, so its nickname comes from the
        // server's answer and not from the first screen's field.
        SettingActivity again = openProfile();
        assertEquals("Dara S.", ((TextView) again.findViewById(R.id.tv_nick_name)).getText().toString());
    }

    @Test
    public void uploadedAvatarIsTheUsersIcon() throws IOException {
        loginAs("13800138000");
        SettingActivity setting = openProfile();
        setting.findViewById(R.id.ll_head_icon).performClick();
        // The head-icon tap opens a chooser dialog, and idling the main looper lets it appear
        // before it is read.
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_gallery).performClick();
        // The gallery choice starts a picker for a result, and its request intent is kept so the
        // faked result below is matched to that request.
        ShadowActivity.IntentForResult pick = shadowOf(setting).getNextStartedActivityForResult();
        File picture = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 16x16 PNG is written so the screen has a decodable image to upload.
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(setting).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The upload runs in the background, so the wait ends only once the server's record holds
        // a non-empty icon.
        TestServer.await(() -> serverUser("13800138000").get("memberIcon").getAsString().length() > 0);
        String icon = serverUser("13800138000").get("memberIcon").getAsString();
        assertTrue(icon.contains("/files/"));
        // The app's user bean is updated after the server, so it is polled too instead of being
        // asserted at once.
        TestServer.await(() -> icon.equals(app().getUserBean().getMemberIcon()));
    }

    /** Opens the profile as the mine tab does and waits for the server's member info. */
    private SettingActivity openProfile() {
        // The nickname field fills only from the server's member info, so a non-empty field means
        // the load has finished.
        SettingActivity setting = start(SettingActivity.class, null);
        TextView nick = setting.findViewById(R.id.tv_nick_name);
        TestServer.await(() -> nick.length() > 0);
        return setting;
    }
}
