/*
 * Each test starts LoginActivity2 or a screen it opens, types into the real views, taps, and waits
 * with TestServer.await until the server's reply shows up as a finished activity, a toast or a
 * filled list. Results between screens are handed over by hand with receiveResult. Success is
 * judged by the user MyApplication holds and by loginEvents, and a refusal must leave both
 * untouched.
 */
package com.cydalio.khmerdaily.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.other.AccountRegisterActivity;
import com.cydalio.khmerdaily.ui.activity.other.LoginActivity;
import com.cydalio.khmerdaily.ui.activity.other.LoginActivity2;
import com.cydalio.khmerdaily.ui.activity.other.LoginPhoneActivity;
import com.cydalio.khmerdaily.ui.activity.other.SelectLocationActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.routes.UserRoutes;

/**
 * Logging in from LoginActivity2 by password, by SMS code (LoginPhoneActivity) or WeChat,
 * registering, and picking the region that sets the phone prefix.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTestBase {

    @Test
    public void passwordLoginStoresUserAndPostsEvent() {
        LoginActivity2 login = start(LoginActivity2.class, null);
        ((EditText) login.findViewById(R.id.et_phoneNum)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_pw)).setText("123456");
        login.findViewById(R.id.tv_loginBtn).performClick();

        // Finishing is the sign that the login reply was handled; by then the user, the event and
        // RESULT_OK must all be in place.
        TestServer.await(login::isFinishing);
        // The name comes from the server's seeded user with this phone and password.
        assertEquals("Sok Dara", app().getUserBean().getMemberName());
        assertEquals(1, loginEvents);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity2 login = start(LoginActivity2.class, null);
        ((EditText) login.findViewById(R.id.et_phoneNum)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_pw)).setText("wrong");
        login.findViewById(R.id.tv_loginBtn).performClick();

        // The toast shows the server's own message for a wrong password.
        TestServer.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(app().getUserBean());
        assertEquals(0, loginEvents);
    }

    @Test
    public void regionFromServerListSetsPhonePrefix() {
        LoginActivity2 login = start(LoginActivity2.class, null);
        login.findViewById(R.id.rl_location).performClick();
        // Clicking the region row starts SelectLocationActivity for a result; the request is read
        // back so its intent can start that screen and later carry the result.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SelectLocationActivity.class.getName(), request.intent.getComponent().getClassName());

        SelectLocationActivity select = start(SelectLocationActivity.class, request.intent);
        RecyclerView list = select.findViewById(R.id.rc_cityList);
        // Waits until the adapter holds as many rows as the server's region list and the first row
        // is laid out, since its view holder is null until then.
        TestServer.await(() -> list.getAdapter().getItemCount() == server.store().list("regions").size()
                && list.findViewHolderForAdapterPosition(0) != null);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_regionName);
        assertEquals("柬埔寨", first.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        shadowOf(login).receiveResult(request.intent, shadowOf(select).getResultCode(), result);
        // The picked region's prefix and name land on the login screen's two labels.
        assertEquals("+855", ((TextView) login.findViewById(R.id.tv_phoneFront)).getText().toString());
        assertEquals("柬埔寨", ((TextView) login.findViewById(R.id.tv_selectLocation)).getText().toString());
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity2 login = start(LoginActivity2.class, null);
        login.findViewById(R.id.tv_phoneLogin).performClick();
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        LoginPhoneActivity phone = start(LoginPhoneActivity.class, request.intent);
        ((EditText) phone.findViewById(R.id.et_phoneNum)).setText("012345678");
        phone.findViewById(R.id.tv_sendCode).performClick();
        // After a successful send, the button's text changes to one ending in "s", so it no longer
        // shows the send label.
        TestServer.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((TextView) phone.findViewById(R.id.tv_sendCode)).getText().toString().endsWith("s"));

        ((EditText) phone.findViewById(R.id.et_codeNum)).setText(codeSentTo("012345678"));
        phone.findViewById(R.id.tv_loginBtn).performClick();
        TestServer.await(phone::isFinishing);
        assertEquals("Chan Sophea", app().getUserBean().getMemberName());
        assertEquals(1, loginEvents);
        // login finishes only once the phone screen's result reaches it, so the whole chain closes
        // on success.
        shadowOf(login).receiveResult(request.intent, shadowOf(phone).getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void malformedPhoneOrWrongCodeIsRefused() {
        LoginPhoneActivity phone = start(LoginPhoneActivity.class, null);
        ((EditText) phone.findViewById(R.id.et_phoneNum)).setText("12-34");
        phone.findViewById(R.id.tv_sendCode).performClick();
        // The toast is checked without waiting, so the refusal happens on the click itself, before
        // any request.
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        // idle runs anything the click queued, so an empty code list means no request reached the
        // server.
        idle();
        assertTrue(server.store().list(UserRoutes.VERIFY_CODES).isEmpty());

        ((EditText) phone.findViewById(R.id.et_phoneNum)).setText("012345678");
        ((EditText) phone.findViewById(R.id.et_codeNum)).setText("000000");
        // No code was issued to this number, so 000000 cannot match and the server answers with
        // its wrong-code message.
        phone.findViewById(R.id.tv_loginBtn).performClick();
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(app().getUserBean());
    }

    @Test
    public void registeredAccountLogsInWithItsPassword() {
        LoginActivity2 login = start(LoginActivity2.class, null);
        login.findViewById(R.id.tv_accountRegister).performClick();
        // The register screen is started with a plain startActivity, not for a result.
        Intent intent = shadowOf(login).getNextStartedActivity();
        AccountRegisterActivity register = start(AccountRegisterActivity.class, intent);
        ((EditText) register.findViewById(R.id.et_phoneNum)).setText("0967778899");
        register.findViewById(R.id.tv_sendCode).performClick();
        TestServer.await(() -> server.store().find(UserRoutes.VERIFY_CODES, "mobile", "0967778899") != null);
        ((EditText) register.findViewById(R.id.et_codeNum)).setText(codeSentTo("0967778899"));
        ((EditText) register.findViewById(R.id.et_pw)).setText("pass01");
        register.findViewById(R.id.tv_loginBtn).performClick();
        // login is still open after registering, so the new password is tried on it right away.
        TestServer.await(register::isFinishing);

        ((EditText) login.findViewById(R.id.et_phoneNum)).setText("0967778899");
        ((EditText) login.findViewById(R.id.et_pw)).setText("pass01");
        login.findViewById(R.id.tv_loginBtn).performClick();
        TestServer.await(login::isFinishing);
        assertEquals("0967778899", app().getUserBean().getMobile());
    }

    @Test
    public void weChatWithoutItsAppSaysSo() {
        LoginActivity2 login = start(LoginActivity2.class, null);
        // Robolectric's package manager has no WeChat installed, so tapping the icon only shows
        // the missing-app toast.
        login.findViewById(R.id.img_wx).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void weChatCodeLogsItsAccountIn() {
        // Only an open login screen can receive the code WXEntryActivity posts, so it is started
        // first.
        LoginActivity guide = start(LoginActivity.class, null);
        // a cancelled answer from WeChat, then a granted one
        answerFromWeChat("wx-chan-sophea", BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancelled answer posts nothing, so after idling no user is stored and the screen stays
        // open.
        idle();
        assertNull(app().getUserBean());
        assertTrue(!guide.isFinishing());

        answerFromWeChat("wx-chan-sophea", BaseResp.ErrCode.ERR_OK);
        TestServer.await(guide::isFinishing);
        // The granted code belongs, on the server, to the seeded account with this phone, which
        // logs in with exactly one event.
        assertEquals("012345678", app().getUserBean().getMobile());
        assertEquals(1, loginEvents);
    }

}
