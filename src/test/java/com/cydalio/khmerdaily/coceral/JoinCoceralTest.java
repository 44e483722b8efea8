/*
 * Drives the two-step chamber join flow end to end under Robolectric against the stub server, with
 * login, open, tap, takePicture, await and nextStarted taken from ChambersTestBase. Step one is
 * reached from a bare activity, switched into its two-step mode, filled in, and then starts step
 * two for a result. Step two first refuses to submit without the hand-held picture. Once all three
 * upload addresses are held, it submits and finishes. The store is then read back for user 1's
 * apply record, the uploaded file named by idCardHand, and the member state of chamber 2002.
 */
package com.cydalio.khmerdaily.coceral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.coceral.JoinCoceral1Activity;
import com.cydalio.khmerdaily.ui.activity.coceral.JoinCoceral2Activity;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.routes.CoceralRoutes;

/**
 * Joining a chamber in two steps (job 27): name, phone and the ID card's two sides, then the
 * hand-held picture; the pictures go through the upload request, the request stays applying.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinCoceralTest extends ChambersTestBase {

    @Test
    public void joiningInTwoStepsWithIdPicturesLeavesTheRequestApplying() throws IOException {
        login(1);
        // nothing in the app opens the join screens; they are opened the way newIntent gives
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // newIntent starts step one on from itself, so its return value is not kept and
        // nextStarted(from) reads the started intent back.
        JoinCoceral1Activity.newIntent(from, "2002");
        JoinCoceral1Activity step1 = open(JoinCoceral1Activity.class, nextStarted(from));
        assertEquals("提交", text(step1, R.id.button));
        // Checking the button label before and after this tap proves it switched step one from a
        // single submit ("提交") to the two-step path ("下一步").
        tap(step1.findViewById(R.id.text_upload_next));
        assertEquals("下一步", text(step1, R.id.button));
        ((EditText) step1.findViewById(R.id.edit_join_name)).setText("Sok Dara");
        ((EditText) step1.findViewById(R.id.edit_join_phone)).setText("13800138000");
        takePicture(step1, R.id.img_idcard_front, "img_idcard_front.jpeg");
        takePicture(step1, R.id.img_idcard_behind, "img_idcard_behind.jpeg");
        tap(step1.findViewById(R.id.button));

        // Step one starts step two for a result, so its intent comes from
        // getNextStartedActivityForResult rather than from nextStarted.
        Intent next = shadowOf(step1).getNextStartedActivityForResult().intent;
        JoinCoceral2Activity step2 = open(JoinCoceral2Activity.class, next);
        tap(step2.findViewById(R.id.button));
        // The toast shows that submitting without the hand-held picture is stopped on the screen,
        // before any request is sent.
        assertEquals("请先上传手持身份证照片", ShadowToast.getTextOfLatestToast());
        takePicture(step2, R.id.img_idcard_person, "img_id_person.jpeg");
        // the screen keeps the addresses the uploads answer; submitting waits for all three
        await(step2, () -> ReflectionHelpers.getField(step2, "mIdFrontUrl") != null
                && ReflectionHelpers.getField(step2, "mIdBehindUrl") != null
                && ReflectionHelpers.getField(step2, "mIdPersonUrl") != null);
        // The tap comes only after all three addresses are set, so the submit request carries
        // every picture's address.
        tap(step2.findViewById(R.id.button));
        // The screen finishes once the server has answered the apply, so the store checks below
        // see the saved record.
        await(step2, step2::isFinishing);

        // userId 1 matches login(1) above.
        JsonObject apply = mServer.store().find(CoceralRoutes.APPLIES, "userId", 1);
        assertEquals("Sok Dara", apply.get("name").getAsString());
        // The idCardHand address must match a record in FILES, showing that the hand-held
        // picture's address came back from the upload request.
        assertNotNull(mServer.store().find(CoceralRoutes.FILES, "url", apply.get("idCardHand").getAsString()));
        // Chamber 2002 is the id handed to newIntent as "2002", and the member state is worked out
        // from the store for user 1.
        assertEquals(CoceralRoutes.STATE_APPLYING, CoceralRoutes.memberState(mServer.store(),
                mServer.store().find(CoceralRoutes.COCERALS, "id", 2002), user(1)));
    }
}
