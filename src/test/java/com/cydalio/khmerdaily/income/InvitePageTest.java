/*
 * Drives the invite page under Robolectric: a fragment host shows ApprenticeFragment, whose web
 * view must load an address built from the login token, and whose JavaScript bridge opens a share
 * dialog and starts the poster screen. Pictures is registered under the media store's authority,
 * so the picture the poster screen saves can be caught as bytes and its QR code read back.
 * closePage destroys the host that openInvitePage builds, so every test opens the page first.
 */
package com.cydalio.khmerdaily.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.cydalio.khmerdaily.FragmentHost;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.eventbus.LoginSuccessEvent;
import com.cydalio.khmerdaily.ui.activity.user.SharePicApprenticeActivity;
import com.cydalio.khmerdaily.ui.dialog.ShareDialog;
import com.cydalio.khmerdaily.ui.fragment.apprentice.ApprenticeFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zhxu.library.RxRetrofitApp;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The invite page, its share dialog and its QR poster.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitePageTest {

    /** The device's picture store: numbers the pictures added to it. */
    public static class Pictures extends ContentProvider {
        private int mCount;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids count up from 1 in each provider instance, so the first picture inserted gets
            // .../1, the URI the first test registers its output stream for.
            return ContentUris.withAppendedId(uri, ++mCount);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }
    }

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    private ActivityController<FragmentHost> mHost;

    @Before
    public void freshServer() {
        TestServer.start();
        // Registers a new Pictures under MediaStore.AUTHORITY before each test, so inserts into
        // the media store reach it and its count starts again from 0.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
    }

    @After
    public void closePage() {
        // mHost is set by openInvitePage, which each test calls before this runs.
        mHost.destroy();
    }

    /** Opens the invite page; returns its web view. */
    private WebView openInvitePage() {
        // setup() takes the host through create, start and resume, so a fragment can be added to a
        // live activity.
        mHost = Robolectric.buildActivity(FragmentHost.class).setup();
        ApprenticeFragment page = new ApprenticeFragment();
        // commitNow adds the fragment at once, so its view and web view exist when the next line
        // reads them.
        mHost.get().getSupportFragmentManager().beginTransaction().add(R.id.fl_container, page).commitNow();
        return page.getView().findViewById(R.id.webview);
    }

    @Test
    public void invitePageLoadsWithTheTokenSharesAndItsPosterHoldsTheInviteAddress() throws Exception {
        int uid = Accounts.loginByWechat("wx-poster", null);
        WebView web = openInvitePage();
        // The expected address is the server base, then /app/invited/. with the current token
        // straight after the dot.
        assertEquals(TestServer.server().baseUrl() + "/app/invited/." + RxRetrofitApp.getToken(),
                shadowOf(web).getLastLoadedUrl());

        ApprenticeFragment.MyInterface bridge = (ApprenticeFragment.MyInterface) shadowOf(web).getJavascriptInterface("android");
        // WebView calls JavaScript interface methods off the main thread, so the bridge is called
        // from its own thread here; join makes sure the call has returned before the checks.
        Thread script = new Thread(() -> bridge.showShare("", "", "", ""));
        script.start();
        script.join();
        // Runs whatever the bridge posted to the main looper, such as showing the dialog, before
        // the dialog is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        bridge.openurl();
        // openurl must have started the poster screen; its intent is replayed below to build that
        // screen.
        Intent poster = shadowOf(mHost.get()).getNextStartedActivity();
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(mHost.get().getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        Robolectric.buildActivity(SharePicApprenticeActivity.class, poster).setup();
        // Decodes the saved image, copies its ARGB pixels and lets ZXing read the QR code; decode
        // throws when no code is found, which fails the test.
        Bitmap picture = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
        assertEquals(TestServer.server().baseUrl() + "/app/invite?uid=" + uid, text);
    }

    @Test
    public void loggedOutInvitePageWaitsForTheLogin() {
        WebView web = openInvitePage();
        // Logged out, the web view has loaded nothing yet.
        assertNull(shadowOf(web).getLastLoadedUrl());

        Accounts.loginByWechat("wx-late-login", null);
        // Nothing idles the looper between this post and the check, so the page must load within
        // the post call itself.
        EventBus.getDefault().post(new LoginSuccessEvent());
        assertEquals(TestServer.server().baseUrl() + "/app/invited/." + RxRetrofitApp.getToken(),
                shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("android"));
    }
}
