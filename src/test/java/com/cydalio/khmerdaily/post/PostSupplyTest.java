/*
 * Two tests post through the supply form as a logged-in member. The first fills the form, picks a
 * chamber, then imitates the camera by writing a bitmap to the file the screen expects and handing
 * back an OK result. It waits for the uploaded image to appear in the editor, posts, and reads the
 * chamber's list route to check the stored entry. The second leaves the range empty and expects a
 * refusal. fill builds the screen from the intent that newIntent starts, and both tests run under
 * the session that setUp opens.
 */
package com.cydalio.khmerdaily.post;

import static com.cydalio.khmerdaily.post.Posting.pick;
import static com.cydalio.khmerdaily.post.Posting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.post.PostSupplyActivity;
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
import java.util.List;

import stubserver.routes.CoceralRoutes;

/**
 * A member posts a need with a photo taken for it into their chamber, where it is listed
 * first; without a range the form is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PostSupplyTest {

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.start();
        // Every test here runs logged in as the same member.
        Posting.loginAs("012210303");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNeedWithAPhotoIsListedInItsChamber() throws Exception {
        PostSupplyActivity post = fill();
        // Choosing the need option is what the type value of 1 on the listed entry is checked
        // against below.
        tap(post.findViewById(R.id.radio_need));
        tap(post.findViewById(R.id.text_supply_coceral));
        pick("金边华商会");
        // The upload icon opens a dialog whose camera entry only starts a capture intent for a
        // result; no photo exists until the test writes one.
        tap(post.findViewById(R.id.icon_upload_image));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_camera));
        Intent camera = shadowOf(post).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera writes its photo where the screen asked it to
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 80, 40));
        // The photo must be at the path the screen gave the camera, because the result sent back
        // below carries no data intent.
        try (FileOutputStream out = new FileOutputStream(new File(post.getExternalCacheDir(), "img_post.jpeg"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // With null data, the only way the screen can get the photo is the file written above.
        shadowOf(post).receiveResult(camera, Activity.RESULT_OK, null);
        RichTextEditor editor = post.findViewById(R.id.et_new_content);
        // The editor's data reaching three entries is what shows that the image was uploaded and
        // inserted.
        TestServer.await(() -> editor.buildEditData().size() == 3);
        // The last file in the store is taken to be this upload, and its url is what the posted
        // content must reference.
        List<JsonObject> files = TestServer.server().store().list(CoceralRoutes.FILES);
        String url = files.get(files.size() - 1).get("url").getAsString();
        tap(post.findViewById(R.id.text_post));

        TestServer.await(post::isFinishing);
        // A supply post gets a different toast from a notice, one that mentions review.
        assertEquals("发布成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // Page 1 of chamber 2001 is read directly; the coceralName check below ties that id to the
        // chamber picked above.
        JsonObject listed = Posting.list("/api/supply/supplyList?coceralId=2001&pageNum=1")
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("求购钢筋", listed.get("title").getAsString());
        assertEquals(1, listed.get("type").getAsInt());
        assertEquals("金边华商会", listed.get("coceralName").getAsString());
        // No text was typed, so the content is nothing but the image tag built from the uploaded
        // url.
        assertEquals("<img src=\"" + url + "\"/>", listed.get("content").getAsString());
    }

    @Test
    public void aPostWithoutARangeIsRefused() {
        // fill sets the title and the phone but no chamber, so posting is refused with a toast and
        // the screen stays open.
        PostSupplyActivity post = fill();
        tap(post.findViewById(R.id.text_post));
        assertEquals("请选择发布范围", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());
    }

    /** Opens the screen as the chambers page does, with a title and a phone number. */
    private static PostSupplyActivity fill() {
        // A plain host activity receives the start from newIntent; the intent it started is then
        // used to build the real screen, so the screen gets the same extras as when the chambers
        // page opens it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PostSupplyActivity.newIntent(host);
        PostSupplyActivity post = Robolectric.buildActivity(PostSupplyActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) post.findViewById(R.id.edit_supply_title)).setText("求购钢筋");
        ((EditText) post.findViewById(R.id.edit_supply_phone)).setText("012210303");
        return post;
    }
}
