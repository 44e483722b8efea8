/*
 * Drives the attestation screens under the mine tab against the test server, one path per test:
 * the attestation value with its counts and records, the invite QR code, and a scanned code
 * leading to the questions screen. Each test logs in through Identity, opens
 * MyAuthenticationActivity from the mine tab and uses TestServer.await before reading any view the
 * server fills, because those views fill only when the replies arrive. No camera ever runs:
 * startScan checks the request that the menu sends, and scannerResult builds the reply intent,
 * which is handed back with receiveResult. The expected figures come from the server's data, so
 * changing that data means changing these asserts.
 */
package com.cydalio.khmerdaily.identity;

import static com.cydalio.khmerdaily.identity.Identity.open;
import static com.cydalio.khmerdaily.identity.Identity.openFromMineTab;
import static com.cydalio.khmerdaily.identity.Identity.row;
import static com.cydalio.khmerdaily.identity.Identity.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.user.AuthenticationGrandActivity;
import com.cydalio.khmerdaily.ui.activity.user.AuthenticationQRCodeActivity;
import com.cydalio.khmerdaily.ui.activity.user.AuthenticationQuestionListActivity;
import com.cydalio.khmerdaily.ui.activity.user.MyAuthenticationActivity;
import com.cydalio.khmerdaily.ui.activity.user.QRCodeScanActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.routes.IdentityRoutes;

/**
 * The attestation screens the mine tab opens: the user's attestation value with its
 * figures and records, the invite QR code, and a friend's scan of it leading to the questions
 * about its owner.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAuthenticationTest {

    /** The invite key of Sok Dara (13800138000) in stubs/data/identity.json. */
    private static final String DARA_KEY = "5d2f8a61c09e4b37";

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void freshServer() {
        TestServer.start();
    }

    @Test
    public void showsTheServersAttestationFiguresAndRecords() {
        Identity.loginAs("13800138000");
        MyAuthenticationActivity my = openFromMineTab(R.id.iv_icon_user_myAuthentication, MyAuthenticationActivity.class);
        TextView value = my.findViewById(R.id.tv_auNum);
        // The value appears only after the server replies, so the test waits for any text first;
        // the asserts on the other views below count on those views being filled by the time this
        // wait ends.
        TestServer.await(() -> value.length() > 0);
        // 3000 + 2000 - 500 of her records; Chan Sophea attested her once, she attested Chan once (1500)
        assertEquals("4500", value.getText().toString());
        assertEquals("Sok Dara", text(my, R.id.tv_name));
        assertEquals("1次\n累计认证\n去看看>", text(my, R.id.tv_ljrz));
        assertEquals("1人\n为你认证\n去看看>", text(my, R.id.tv_wnrz));
        assertEquals("1次", text(my, R.id.tv_ywrzNum));
        assertEquals("共为他人贡献认证值1500", text(my, R.id.tv_gxNum));
        assertEquals("2条", text(my, R.id.tv_rzglNum));
        assertEquals("可能会为你增加7500的认证值", text(my, R.id.tv_rzNum));

        // Tapping tv_ljrz opens the records screen, which repeats the value and lists the three
        // records behind it: -500, +2000 and +3000 sum to the 4500 checked above.
        tap(my.findViewById(R.id.tv_ljrz));
        AuthenticationGrandActivity records = open(my, AuthenticationGrandActivity.class);
        assertEquals("4500", text(records, R.id.tv_auNum));
        RecyclerView list = records.findViewById(R.id.rc_grand);
        // The list loads with its own request, so it gets its own wait. Rows are checked in the
        // order the adapter holds them, and only row 1 (the +2000 record) has its img_point
        // selected.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("认证资料过期，认证值-500", text(row(list, 0), R.id.tv_grandContent));
        assertFalse(row(list, 0).findViewById(R.id.img_point).isSelected());
        assertEquals("Chan Sophea为你认证，认证值+2000", text(row(list, 1), R.id.tv_grandContent));
        assertTrue(row(list, 1).findViewById(R.id.img_point).isSelected());
        assertEquals("完成手机认证，认证值+3000", text(row(list, 2), R.id.tv_grandContent));
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels into bitmaps; without it the QR
     * image would hold nothing to decode.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theInviteQrCodeDecodesToTheServersKey() throws Exception {
        Identity.loginAs("012345678");
        MyAuthenticationActivity my = openFromMineTab(R.id.iv_icon_user_myAuthentication, MyAuthenticationActivity.class);
        tap(my.findViewById(R.id.tv_helpRZ));
        AuthenticationQRCodeActivity qr = open(my, AuthenticationQRCodeActivity.class);
        ImageView code = qr.findViewById(R.id.img_qrCode);
        // The code image is set only after the server returns the key, so the test waits for a
        // drawable to appear.
        TestServer.await(() -> code.getDrawable() != null);

        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are copied row by row, with the stride equal to the width, into
        // the int array that RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // read as the plain code it is (a camera's reading fails on some keys at this size)
        Result decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true));
        // The expected text comes from the server store rather than a constant: it is the code
        // field of the INVITES record whose userId is 2.
        String key = TestServer.server().store().find(IdentityRoutes.INVITES, "userId", 2).get("code").getAsString();
        assertEquals(key, decoded.getText());
    }

    @Test
    public void aScannedKeyOpensTheQuestionsAboutItsOwner() {
        Identity.loginAs("012345678");
        MyAuthenticationActivity my = openFromMineTab(R.id.iv_icon_user_myAuthentication, MyAuthenticationActivity.class);
        // The request is checked in startScan, and its reply is built and delivered the way the
        // system would deliver it when the scanner finishes.
        ShadowActivity.IntentForResult scan = startScan(my);
        shadowOf(my).receiveResult(scan.intent, Activity.RESULT_OK, scannerResult(DARA_KEY));
        // This toast, "Scanned" followed by the key, shows that the activity read the text out of
        // the scanner's result intent.
        assertEquals("Scanned" + DARA_KEY, ShadowToast.getTextOfLatestToast());

        AuthenticationQuestionListActivity questions = open(my, AuthenticationQuestionListActivity.class);
        RecyclerView list = questions.findViewById(R.id.rc_question);
        // The three questions are fetched for the scanned key, and every title names the key's
        // owner.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("你和Sok Dara是什么关系？", text(row(list, 0), R.id.tv_questionTitle));
        assertEquals("你认识Sok Dara多久了？", text(row(list, 1), R.id.tv_questionTitle));
        assertEquals("Sok Dara现在在哪个城市生活？", text(row(list, 2), R.id.tv_questionTitle));
    }

    @Test
    public void aCancelledScanSaysSoAndAStrangeOrOwnKeyGetsNoQuestions() {
        Identity.loginAs("13800138000");
        MyAuthenticationActivity my = openFromMineTab(R.id.iv_icon_user_myAuthentication, MyAuthenticationActivity.class);
        ShadowActivity.IntentForResult scan = startScan(my);
        // the scanner's back button: it finishes with no result
        shadowOf(my).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        // After a cancel no other activity is started, which holds only because startScan has
        // already taken the scan intent off the started queue.
        assertNull(shadowOf(my).getNextStartedActivity());

        // Every further scan needs its own startScan. The questions screen still opens for a code
        // the server turns down; the refusal comes back as a toast, and the list stays empty.
        shadowOf(my).receiveResult(startScan(my).intent, Activity.RESULT_OK, scannerResult("not-a-key"));
        assertQuestionsRefused(open(my, AuthenticationQuestionListActivity.class), "无效的认证码");
        // The user logged in here owns DARA_KEY, so the same key that yields questions in the
        // other test is refused here as the user's own.
        shadowOf(my).receiveResult(startScan(my).intent, Activity.RESULT_OK, scannerResult(DARA_KEY));
        assertQuestionsRefused(open(my, AuthenticationQuestionListActivity.class), "不能为自己认证");
    }

    /** Opens the scanner from the menu of the more button; returns its request. */
    private static ShadowActivity.IntentForResult startScan(MyAuthenticationActivity my) {
        // The more button shows a PopupWindow, which the test finds as the newest popup the
        // application knows of.
        tap(my.findViewById(R.id.img_more));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.tv_scale));
        ShadowActivity.IntentForResult scan = shadowOf(my).getNextStartedActivityForResult();
        // Robolectric records the start in both the for-result queue and the plain started queue;
        // taking it from the plain queue as well keeps later getNextStartedActivity checks from
        // seeing it.
        assertEquals(scan.intent, shadowOf(my).getNextStartedActivity());
        assertEquals(QRCodeScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The activity's result handling expects this request code, so a different code would
        // leave the scan reply unread.
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);
        // The menu is dismissed so it does not stay showing when the next startScan opens another
        // one.
        menu.dismiss();
        return scan;
    }

    /** The result intent the scanner (zxing-android-embedded's CaptureManager) returns for a QR code. */
    private static Intent scannerResult(String text) {
        // The raw bytes are the text in the default charset, with no result points, no barcode
        // metadata and no image path; the format is QR_CODE.
        return CaptureManager.resultIntent(new BarcodeResult(new Result(text, text.getBytes(), null, BarcodeFormat.QR_CODE), null), null);
    }

    private static void assertQuestionsRefused(AuthenticationQuestionListActivity questions, String message) {
        // The refusal comes with the server's reply, so the test waits for this exact toast and
        // only then checks that no question rows were added.
        TestServer.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) questions.findViewById(R.id.rc_question)).getAdapter().getItemCount());
    }

    /**
     * These read a TextView's text by id, one from an activity and the overload below from inside
     * a list row.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
