/*
 * Walks the password-recovery flow from the login screen: the forgot-password link's intent starts
 * FindBackPWActivity, a code is requested, and the code the server recorded for the number is
 * typed back with a new password. The same LoginActivity2 then tries the old and the new password
 * in turn, which shows the server replaced the password. A second test checks that a blank
 * password is refused straight after the click.
 */
package com.cydalio.khmerdaily.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.ui.activity.other.LoginActivity2;
import com.cydalio.khmerdaily.ui.activity.user.FindBackPWActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A password recovered on FindBackPWActivity is the one the next login needs.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoverPasswordTest extends AccountTestBase {

    @Test
    public void recoveredPasswordIsTheOneTheNextLoginNeeds() {
        LoginActivity2 login = start(LoginActivity2.class, null);
        login.findViewById(R.id.tv_forgetPW).performClick();
        // The recovery screen is started with the very intent the login screen issued, so any
        // extras it passes arrive as they would in the app.
        Intent intent = shadowOf(login).getNextStartedActivity();
        FindBackPWActivity findBack = start(FindBackPWActivity.class, intent);
        assertEquals("找回密码", ((TextView) findBack.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) findBack.findViewById(R.id.et_phoneNum)).setText("13800138000");
        findBack.findViewById(R.id.tv_sendCode).performClick();
        // The code field is filled only after the toast confirms sending, because codeSentTo reads
        // the code the server made for that request.
        TestServer.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) findBack.findViewById(R.id.et_codeNum)).setText(codeSentTo("13800138000"));
        ((EditText) findBack.findViewById(R.id.et_pw)).setText("n3wpass");
        findBack.findViewById(R.id.tv_loginBtn).performClick();
        TestServer.await(findBack::isFinishing);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());

        // The old password must now fail: the wait ends on the error toast, and no user has been
        // stored.
        login(login, "123456");
        TestServer.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(app().getUserBean());
        // The same login screen is reused, and the helper overwrites both fields, so this attempt
        // carries only the new password.
        login(login, "n3wpass");
        TestServer.await(login::isFinishing);
        assertEquals("Sok Dara", app().getUserBean().getMemberName());
    }

    @Test
    public void emptyNewPasswordIsRefusedBeforeAnyRequest() {
        FindBackPWActivity findBack = start(FindBackPWActivity.class, null);
        ((EditText) findBack.findViewById(R.id.et_phoneNum)).setText("13800138000");
        ((EditText) findBack.findViewById(R.id.et_codeNum)).setText("123456");
        ((EditText) findBack.findViewById(R.id.et_pw)).setText("   ");
        findBack.findViewById(R.id.tv_loginBtn).performClick();
        // The assertion follows the click directly with no await, which holds only if the blank
        // password, spaces included, is refused synchronously before any request.
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills both fields on every call, so repeated attempts on the same screen replace the
     * previous attempt's text.
     */
    private void login(LoginActivity2 login, String password) {
        ((EditText) login.findViewById(R.id.et_phoneNum)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_pw)).setText(password);
        login.findViewById(R.id.tv_loginBtn).performClick();
    }
}
