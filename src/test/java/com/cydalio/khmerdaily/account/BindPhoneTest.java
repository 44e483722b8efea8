/*
 * Both tests drive the screens through their views against the server and check both sides: the
 * user the app stores and the server's user record. The first follows an unknown WeChat code from
 * LoginActivity2 into BindPhoneActivity2 and back. The second seeds a phoneless account in the
 * store, logs it in with loginAs, binds with BindPhoneActivity and then reads SettingActivity.
 */
package com.cydalio.khmerdaily.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.other.LoginActivity2;
import com.cydalio.khmerdaily.ui.activity.other.SettingActivity;
import com.cydalio.khmerdaily.ui.activity.user.BindPhoneActivity;
import com.cydalio.khmerdaily.ui.activity.user.BindPhoneActivity2;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/**
 * Binding a phone to the logged-in account (BindPhoneActivity), and to a WeChat sign-in
 * that has none (BindPhoneActivity2, opened by LoginActivity2).
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest extends AccountTestBase {

    @Test
    public void weChatSignInWithoutPhoneBindsOneAndLogsIn() {
        LoginActivity2 login = start(LoginActivity2.class, null);
        answerFromWeChat("wx-code-new", BaseResp.ErrCode.ERR_OK);
        // An unknown code makes LoginActivity2 start BindPhoneActivity2 for a result; peeking
        // while waiting leaves the request to be taken on the next line.
        TestServer.await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(BindPhoneActivity2.BIND_PHONE, request.requestCode);

        BindPhoneActivity2 bind = start(BindPhoneActivity2.class, request.intent);
        ((EditText) bind.findViewById(R.id.et_phoneNum)).setText("0971112222");
        bind.findViewById(R.id.tv_sendCode).performClick();
        // The code exists only after the server has answered the send request, so the test waits
        // for the record before reading it.
        TestServer.await(() -> server.store().find("verifyCodes", "mobile", "0971112222") != null);
        ((EditText) bind.findViewById(R.id.et_codeNum)).setText(codeSentTo("0971112222"));
        ((EditText) bind.findViewById(R.id.et_pw)).setText("wxpass");
        bind.findViewById(R.id.tv_loginBtn).performClick();
        TestServer.await(bind::isFinishing);

        assertEquals("0971112222", app().getUserBean().getMobile());
        JsonObject user = serverUser("0971112222");
        assertEquals("wx-code-new", user.get("wechat").getAsString());
        // The result is fed back to login by hand, which shows that login closes once the binding
        // ends.
        shadowOf(login).receiveResult(request.intent, shadowOf(bind).getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void boundPhoneShowsInTheProfile() {
        // an account made by a WeChat sign-in, with no phone yet
        JsonObject user = server.store().add(Store.USERS, new JsonObject());
        // memberId copies the id the store assigned, so the login reply carries a member id; the
        // mobile field is present but blank, and loginAs looks the user up by that field.
        user.addProperty("memberId", user.get("id").getAsLong());
        user.addProperty("mobile", "");
        loginAs("");

        BindPhoneActivity bind = start(BindPhoneActivity.class, null);
        ((EditText) bind.findViewById(R.id.et_phoneNum)).setText("0975556666");
        bind.findViewById(R.id.tv_getCode).performClick();
        TestServer.await(() -> server.store().find("verifyCodes", "mobile", "0975556666") != null);
        ((EditText) bind.findViewById(R.id.et_codeNum)).setText(codeSentTo("0975556666"));
        bind.findViewById(R.id.tv_bind).performClick();
        TestServer.await(bind::isFinishing);
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        // The assert reads the object add returned, so it relies on the store updating that same
        // record.
        assertEquals("0975556666", user.get("mobile").getAsString());

        SettingActivity profile = start(SettingActivity.class, null);
        TextView phone = profile.findViewById(R.id.tv_acc);
        // The settings screen masks the middle of the number: 0975556666 shows as 097****6666,
        // keeping the first three and the last four digits.
        TestServer.await(() -> "097****6666".equals(phone.getText().toString()));
    }
}
