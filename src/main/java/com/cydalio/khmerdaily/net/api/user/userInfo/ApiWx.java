/*
 * Binds a WeChat account by sending a caller-supplied map to ApiServices.bindWx, with progress
 * display on and a String result type.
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
 * 绑定Wx
 */

public class ApiWx extends BaseApi<String> {

    /**
     * Map keys callers are expected to fill: the member id and the WeChat value.
     */
    public static final String MEMBER_ID = "memberId";
    public static final String WECHAT = "wechat";
    HashMap<String, Object> mParamsMap = new HashMap<>();

    public ApiWx(HttpOnNextListener listener, RxAppCompatActivity fragment, HashMap<String, Object> mParamsMap) {
        super(listener, fragment);
        // Overwrites the field's default empty map with the argument, so passing null leaves
        // mParamsMap null.
        this.mParamsMap = mParamsMap;
        setShowProgress(true);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).bindWx(mParamsMap);
    }
}
