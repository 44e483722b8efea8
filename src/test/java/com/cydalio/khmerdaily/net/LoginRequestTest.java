/*
 * Tests the login and profile requests through HttpManager with listeners that capture results.
 * Each request records either its reply or its error in a two-slot array, and await polls until
 * one slot is filled. Before login, the profile request is refused. After a password login, the
 * returned token and uid are handed to MyApplication, and the profile then comes back as the
 * logged-in user. A wrong password surfaces the server's message through HttpTimeException.
 */
package com.cydalio.khmerdaily.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.TestServer;
import com.cydalio.khmerdaily.model.bean.ResUserBean;
import com.cydalio.khmerdaily.net.api.ApiLogin;
import com.cydalio.khmerdaily.net.api.user.userInfo.ApiUserInfo;
import com.cydalio.khmerdaily.net.bean.user.ResUserInfo;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.exception.HttpTimeException;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Logging in through the app's HTTP layer against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    /** The screen the requests are made for. */
    public static class Screen extends RxAppCompatActivity {
    }

    /**
     * A fresh activity is built before each test and passed to every request.
     */
    private RxAppCompatActivity mActivity;

    @BeforeClass
    public static void pointApp() {
        TestServer.start();
    }

    @Before
    public void setUp() {
        TestServer.start();
        mActivity = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @Test
    public void passwordLoginGivesTheUserWhoseTokenLaterRequestsCarry() {
        Object[] before = getUserInfo();
        // Without a token the profile request fails, and the server's message arrives as the
        // exception's message.
        assertEquals("请先登录", ((HttpTimeException) before[1]).getMessage());

        Object[] login = login("012345678", "654321");
        ResUserInfo info = (ResUserInfo) login[0];
        assertEquals("Chan Sophea", info.getUserInfo().getMemberName());
        // The token must be non-empty, because the next statement hands it and the uid to the
        // application for the requests that follow.
        assertTrue(info.getToken().length() > 0);
        ((MyApplication) RuntimeEnvironment.getApplication())
                .updateTokenAndUid(info.getToken(), info.getUserInfo().getMemberId() + "");

        Object[] after = getUserInfo();
        assertEquals("Chan Sophea", ((ResUserBean) after[0]).memberInfo.getMemberName());
        // The profile returned is for member 2, the same user the login returned.
        assertEquals(2, ((ResUserBean) after[0]).memberInfo.getMemberId());
    }

    @Test
    public void wrongPasswordGivesTheServersMessage() {
        Object[] login = login("012345678", "123456");
        // A failed login fills only the error slot.
        assertNull(login[0]);
        assertEquals("账号或密码错误", ((HttpTimeException) login[1]).getMessage());
    }

    /** {reply, error} of a password login. */
    private Object[] login(String loginName, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ApiLogin.LOGIN_TYPE, ApiLogin.LOGIN_TYPE_PASSWORD);
        params.put(ApiLogin.LOGIN_NAME, loginName);
        params.put(ApiLogin.PASSWORD, password);
        // Slot 0 receives the reply and slot 1 receives the error, and await returns once either
        // is set.
        Object[] result = new Object[2];
        HttpManager.getInstance().doHttpDeal(new ApiLogin(listener(result), mActivity, params));
        TestServer.await(() -> result[0] != null || result[1] != null);
        return result;
    }

    /** {reply, error} of the user's profile. */
    private Object[] getUserInfo() {
        Object[] result = new Object[2];
        HttpManager.getInstance().doHttpDeal(new ApiUserInfo(listener(result), mActivity));
        TestServer.await(() -> result[0] != null || result[1] != null);
        return result;
    }

    /**
     * One generic listener serves every request type. It writes into the array it is given, so
     * each call captures its own results.
     */
    private static <T> HttpOnNextListener<T> listener(final Object[] result) {
        return new HttpOnNextListener<T>() {
            @Override
            public void onNext(T t) {
                result[0] = t;
            }

            @Override
            public void onError(Throwable e) {
                result[1] = e;
            }
        };
    }
}
