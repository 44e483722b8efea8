/*
 * Submits an invite code. Unlike the other requests here, it extends BaseApi directly, keeps its
 * own parameter map and turns on the progress setting in the constructor, then sends the map to
 * the invitedCode endpoint.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 填写邀请码
 */
public class ApiRequestAddInviteCode extends BaseApi<ResEmpty> {

    /**
     * The constructor replaces this empty map with its argument, so passing null leaves the field
     * null.
     */
    private HashMap<String, Object> mParamsMap = new HashMap<>();
    public static final String RECOM_USER = "recomUser";

    public ApiRequestAddInviteCode(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity,
                                   HashMap<String, Object> mParamsMap) {
        super(listener, rxAppCompatActivity);
        this.mParamsMap = mParamsMap;
        setShowProgress(true);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class)
                .invitedCode(mParamsMap);
    }
}
