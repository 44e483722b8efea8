/*
 * Submits a parameter map through getFindBackPW on ApiServices and expects a ResEmpty reply. The
 * constructor passes the map to BaseParamsApi, and getObservable reads it back as the inherited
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

public class ApiFindBackPW extends BaseParamsApi<ResEmpty> {


    public ApiFindBackPW(HttpOnNextListener<ResEmpty> listener, RxAppCompatActivity activity, HashMap<String, Object> hashMap) {
        super(listener, activity, hashMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getFindBackPW(mParamsMap);
    }
}
