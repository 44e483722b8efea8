/*
 * Submits a parameter map through addEnterprise on ApiServices and expects a ResEmpty reply. The
 * constructor gives the map to BaseParamsApi, and getObservable reads it back as the inherited
 * mParamsMap.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiAddEnterprise extends BaseParamsApi<ResEmpty> {


    public ApiAddEnterprise(HttpOnNextListener<ResEmpty> listener, RxAppCompatActivity activity, HashMap<String, Object> hashMap) {
        super(listener, activity, hashMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).addEnterprise(mParamsMap);
    }
}
