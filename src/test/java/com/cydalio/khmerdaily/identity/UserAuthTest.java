/*
 * Checks the ID-picture upload from the settings screen through to the server's record of it. The
 * settings screen is opened from the mine tab, and its ID row starts UserAuthActivity for a
 * result. The test builds that activity from the started intent, gives each side a one-colour
 * picture through the gallery path in pick, confirms, and then hands the result back to the
 * settings screen so that it reloads the status. The second test builds the screen directly and
 * shows that missing pictures stop the upload before anything reaches the server.
 */
package com.cydalio.khmerdaily.identity;

import static com.cydalio.khmerdaily.identity.Identity.openFromMineTab;
import static com.cydalio.khmerdaily.identity.Identity.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.other.SettingActivity;
import com.cydalio.khmerdaily.ui.activity.other.UserAuthActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import stubserver.routes.CoceralRoutes;

/**
 * The ID pictures: the settings screen (opened from the mine tab) opens UserAuthActivity,
 * whose two picked pictures are compressed and sent for the identity check; the settings screen
 * then shows it under review.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAuthTest {

    /**
     * This is the user object that loginAs returns. It is read after the upload without a new
     * fetch, so the test needs the certificate the server writes to show up in this same object.
     */
    private JsonObject mUser;

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void freshServer() {
        TestServer.start();
        mUser = Identity.loginAs("13800138000");
    }

    @Test
    public void pickedIdPicturesAreCompressedUploadedAndUnderReview() throws Exception {
        SettingActivity settings = openFromMineTab(R.id.rl_login, SettingActivity.class);
        TextView status = settings.findViewById(R.id.tv_status);
        // The test waits for the initial status text before it starts, so the later change to the
        // review status can only come from this upload.
        TestServer.await(() -> "未上传".equals(status.getText().toString()));
        ShadowActivity.IntentForResult request = openAuth(settings);
        // Robolectric does not launch started activities, so the test builds the screen itself
        // from the captured request intent.
        UserAuthActivity auth = Robolectric.buildActivity(UserAuthActivity.class, request.intent).setup().get();

        // The two sides get different colours so that they produce two different uploaded files,
        // which the assertNotEquals below depends on.
        pick(auth, R.id.fl_ic_front, R.id.iv_iv_front, Color.rgb(200, 40, 40));
        pick(auth, R.id.fl_ic_back, R.id.iv_ic_back, Color.rgb(40, 40, 200));
        tap(auth.findViewById(R.id.btn_confirm));
        // The screen finishes only when the upload has gone through, so finishing is the signal
        // that it is done.
        TestServer.await(auth::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());

        JsonObject certificate = mUser.getAsJsonObject("certificate");
        assertEquals(1, certificate.get("state").getAsInt());
        assertEquals("2", certificate.get("type").getAsString());
        for (String side : new String[]{"idCardFront", "idCardBehind"}) {
            // Each side's field in the certificate holds the url under which the file store keeps
            // that upload, with its bytes base64 in data.
            JsonObject file = TestServer.server().store().find(CoceralRoutes.FILES, "url", certificate.get(side).getAsString());
            byte[] sent = Base64.getDecoder().decode(file.get("data").getAsString());
            // a JPEG, made from the picked PNG
            assertEquals((byte) 0xFF, sent[0]);
            // The checked bytes are the JPEG start-of-image marker.
            assertEquals((byte) 0xD8, sent[1]);
        }
        assertNotEquals(certificate.get("idCardFront"), certificate.get("idCardBehind"));

        // The auth screen's own result code goes back to settings, whose result handling reloads
        // the status.
        shadowOf(settings).receiveResult(request.intent, shadowOf(auth).getResultCode(), null);
        TestServer.await(() -> "审核中".equals(status.getText().toString()));
        // under review, the screen only shows the pictures sent
        assertEquals(certificate.get("idCardFront").getAsString(), MyApplication.sInstance.getUserBean().certificate.idCardFront);
        // The screen is opened again through a fresh request; while the pictures are under review
        // its confirm button is gone.
        UserAuthActivity view = Robolectric.buildActivity(UserAuthActivity.class, openAuth(settings).intent).setup().get();
        assertEquals(View.GONE, view.findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void nothingIsSentWithoutBothPictures() {
        // The screen is built without the settings screen, with the isPick extra set to true.
        Intent intent = new Intent(MyApplication.sInstance, UserAuthActivity.class).putExtra("isPick", true);
        UserAuthActivity auth = Robolectric.buildActivity(UserAuthActivity.class, intent).setup().get();
        tap(auth.findViewById(R.id.btn_confirm));
        // A single tap reports each missing side on its own, so both toasts appear.
        assertTrue(ShadowToast.showedToast("请选择正面照"));
        assertTrue(ShadowToast.showedToast("请选择背面照"));
        assertFalse(auth.isFinishing());
        // The file store and the user are empty here only because the server was started fresh
        // before this test.
        assertTrue(TestServer.server().store().list(CoceralRoutes.FILES).isEmpty());
        assertFalse(mUser.has("certificate"));
    }

    /** Taps the ID row of the settings screen; returns the request that opened UserAuthActivity. */
    private static ShadowActivity.IntentForResult openAuth(SettingActivity settings) {
        tap(settings.findViewById(R.id.ll_auth));
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(UserAuthActivity.class.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    /** Picks a photo of one colour from the gallery for a side and waits until the side shows it. */
    private static void pick(UserAuthActivity auth, int sideId, int imageId, int colour) throws Exception {
        tap(auth.findViewById(sideId));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_gallery));
        Intent gallery = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());

        // The sideId in the file name keeps the front and back pictures in separate files.
        File picked = new File(auth.getCacheDir(), "picked" + sideId + ".png");
        // The picture is 1600 by 1000; the quality argument has no effect on lossless PNG output.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1000, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView side = auth.findViewById(imageId);
        // The earlier drawable is kept so the test can wait until the picked picture replaces it,
        // since loading happens asynchronously.
        Drawable before = side.getDrawable();
        shadowOf(auth).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        TestServer.await(() -> side.getDrawable() != before);
    }
}
