/*
 * Binds or changes the user's phone number by passing a caller-built parameter map to
 * ApiServices.bindPhoneNumber, with progress display on and a String result type.
 */
package com.cydalio.khmerdaily.net.api.user.userInfo;

import com.cydalio.khmerdaily.net.ApiServices;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 绑定/修改用户的手机号
 */
public class ApiBindPhoneNumber extends BaseApi<String> {

    /**
     * Keys callers should use when filling the map: the phone number and the verification code.
     */
    public static final String PHONE_NUMBER = "phone";
    public static final String PHONE_CODE = "verify_code";
    /**
     * The constructor replaces this empty default with its argument, so the request sends the
     * caller's own map object.
     */
    HashMap<String, Object> mParamsMap = new HashMap<>();

    public ApiBindPhoneNumber(HttpOnNextListener listener, RxAppCompatActivity fragment,HashMap<String, Object> paramsMap) {
        super(listener, fragment);
        mParamsMap = paramsMap;
        setShowProgress(true);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).bindPhoneNumber(mParamsMap);
    }
}
