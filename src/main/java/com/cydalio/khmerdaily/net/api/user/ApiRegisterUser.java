/*
 * Registers a user by sending the parameter map to the register endpoint of ApiServices, with the
 * response typed as a plain String rather than a bean.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 注册
 */
public class ApiRegisterUser extends BaseParamsApi<String> {

    public ApiRegisterUser(HttpOnNextListener<String> listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String, Object> mParamsMap) {
        super(listener, rxAppCompatActivity, mParamsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The map comes from BaseParamsApi and is set in the constructor.
        return retrofit.create(ApiServices.class)
                .register(mParamsMap);
    }
}
