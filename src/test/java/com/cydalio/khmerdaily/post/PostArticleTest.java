/*
 * Logs in, opens the article form from the create menu and writes a title, a column and content
 * before posting. Posts are then read back from the server's column lists by columnId. The picture
 * test goes through the gallery dialog and hands back a real PNG as the result. It then checks
 * that the bytes uploaded and served are JPEG and that the post carries the returned URL. Each
 * test uses open() for a fresh form after logging in.
 */
package com.cydalio.khmerdaily.post;

import static com.cydalio.khmerdaily.post.Posting.pick;
import static com.cydalio.khmerdaily.post.Posting.tap;
import static com.cydalio.khmerdaily.post.Posting.typeContent;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.post.PostArticleActivity;
import com.cydalio.khmerdaily.ui.dialog.PostBottomDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sendtion.xrichtext.RichTextEditor;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Base64;
import java.util.List;

import stubserver.routes.CoceralRoutes;

/**
 * An article written on the post screen the create menu opens is listed in the column
 * chosen for it; the form is refused without a column, and a chamber column without a range.
 */
@RunWith(RobolectricTestRunner.class)
public class PostArticleTest {

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.start();
        Posting.loginAs("13800138000");
    }

    @Test
    public void anArticleIsListedInItsColumn() {
        // A fresh form from the menu, with no column chosen yet.
        PostArticleActivity post = open();
        ((EditText) post.findViewById(R.id.edit_article_title)).setText("金边夜市开张");
        tap(post.findViewById(R.id.text_article_column));
        // The test then reads column 5, so it expects 财经 to be stored under that id.
        pick("财经");
        typeContent(post.findViewById(R.id.et_new_content), "夜市今晚开张。");
        tap(post.findViewById(R.id.text_post));

        TestServer.await(post::isFinishing);
        // The toast text is trimmed before comparing, so surrounding whitespace does not matter.
        assertEquals("发布成功，请等待审核", ShadowToast.getTextOfLatestToast().trim());
        // Here the listing is an object holding a "results" array, unlike Found's lists, which are
        // plain arrays.
        JsonArray column = Posting.list("/api/article/list?columnId=5").getAsJsonObject().getAsJsonArray("results");
        JsonObject first = column.get(0).getAsJsonObject();
        assertEquals("金边夜市开张", first.get("contentTitle").getAsString());
        assertEquals("夜市今晚开张。", first.get("contentText").getAsString());
        // The author's name comes from the account logged in during setUp.
        assertEquals("Sok Dara", first.get("memberName").getAsString());
    }

    @Test
    public void anArticleNeedsAColumnAndAChamberColumnARange() {
        PostArticleActivity post = open();
        ((EditText) post.findViewById(R.id.edit_article_title)).setText("商会新闻");
        typeContent(post.findViewById(R.id.et_new_content), "内容");
        tap(post.findViewById(R.id.text_post));
        // With no column chosen, the post is refused with the column toast.
        assertEquals("请选择栏目位置", ShadowToast.getTextOfLatestToast());

        tap(post.findViewById(R.id.text_article_column));
        pick("商会");
        // Choosing 商会 shows the rlSection row, where the range is chosen.
        assertEquals(View.VISIBLE, post.findViewById(R.id.rlSection).getVisibility());
        tap(post.findViewById(R.id.text_post));
        assertEquals("请选择发布范围", ShadowToast.getTextOfLatestToast());
        // a chamber column chosen after another one still needs its range
        tap(post.findViewById(R.id.text_article_column));
        pick("财经");
        tap(post.findViewById(R.id.text_article_column));
        pick("商会");
        // Clears earlier toasts, so an identical toast from before cannot satisfy the next
        // assertion.
        ShadowToast.reset();
        tap(post.findViewById(R.id.text_post));
        assertEquals("请选择发布范围", ShadowToast.getTextOfLatestToast());
        // The form is still open, so none of the refused taps posted anything.
        assertTrue(!post.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedPictureIsCompressedUploadedAndCarriedByThePost() throws Exception {
        PostArticleActivity post = open();
        ((EditText) post.findViewById(R.id.edit_article_title)).setText("新码头落成");
        tap(post.findViewById(R.id.text_article_column));
        pick("柬埔寨");
        // The upload icon opens a dialog whose gallery entry starts an ACTION_PICK activity for a
        // result.
        tap(post.findViewById(R.id.icon_upload_image));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_gallery));
        Intent gallery = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());

        File picked = new File(post.getCacheDir(), "picked.png");
        // A 1600 by 1200 single-colour picture is written as PNG into the app's cache directory.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file's Uri back as the gallery's result, as if the user had picked it.
        shadowOf(post).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        RichTextEditor editor = post.findViewById(R.id.et_new_content);
        // Waits until the editor holds three entries. The picture is the one at index 1, as read
        // below.
        TestServer.await(() -> editor.buildEditData().size() == 3);

        List<JsonObject> files = TestServer.server().store().list(CoceralRoutes.FILES);
        // The last stored file is taken as this upload.
        JsonObject upload = files.get(files.size() - 1);
        byte[] sent = Base64.getDecoder().decode(upload.get("data").getAsString());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the PNG was re-encoded as JPEG before it
        // was sent.
        assertEquals((byte) 0xFF, sent[0]);
        assertEquals((byte) 0xD8, sent[1]);
        String url = upload.get("url").getAsString();
        // The editor keeps the server's URL, not the local file path.
        assertEquals(url, editor.buildEditData().get(1).imagePath);
        // the address answers with the picture
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(sent, served.readAllBytes());
        }

        tap(post.findViewById(R.id.text_post));
        TestServer.await(post::isFinishing);
        // Column 2 is read, because the test expects 柬埔寨 to be stored under that id.
        JsonObject listed = Posting.list("/api/article/list?columnId=2").getAsJsonObject()
                .getAsJsonArray("results").get(0).getAsJsonObject();
        // The post's text holds an img tag with the URL, and its picList carries the same URL.
        assertEquals("<img src=\"" + url + "\"/>", listed.get("contentText").getAsString());
        assertEquals(url, listed.getAsJsonArray("picList").get(0).getAsJsonObject().get("contentPic").getAsString());
    }

    private static PostArticleActivity open() {
        // Opens the form through the create menu's text_post_article entry.
        return Posting.openFromMenu(R.id.text_post_article, PostArticleActivity.class);
    }
}
