/*
 * Declares the login request with a ResUserInfo result. The caller fills the map passed to the
 * constructor, and getObservable forwards that map unchanged to ApiServices.login. The public
 * constants are string keys and values for building that map, and the class itself never reads
 * them.
 */
package com.cydalio.khmerdaily.net.api;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.bean.user.ResUserInfo;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiLogin extends BaseParamsApi<ResUserInfo> {
    public static final String LOGIN_TYPE = "type";
    public static final String LOGIN_NAME = "loginName";
    public static final String PASSWORD = "password";
    public static final String VERIFY_CODE = "verifyCode";
    public static final String WECHAT = "wechatCode";
    public static final String INFO = "returnMemberInfo";
    public static final String INVITED_CODE = "invitedCode";

    /**
     * The type values are strings, and the class never checks which one, if any, the map holds.
     */
    public static final String LOGIN_TYPE_PASSWORD = "1";
    public static final String LOGIN_TYPE_SMS = "2";
    public static final String LOGIN_TYPE_WECHAT = "3";
    public static final String LOGIN_TYPE_BIND = "5";

    public ApiLogin(HttpOnNextListener listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).login(mParamsMap);
    }
}
