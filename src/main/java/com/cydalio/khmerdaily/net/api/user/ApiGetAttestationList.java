/*
 * Fetches one AttestationGrandBean. The constructor gives the listener, activity and map to
 * BaseParamsApi, and getObservable sends the inherited mParamsMap through getAttestationList on
 * ApiServices.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.user.AttestationGrandBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiGetAttestationList extends BaseParamsApi<AttestationGrandBean> {

    public ApiGetAttestationList(HttpOnNextListener<AttestationGrandBean> listener, RxAppCompatActivity activity, HashMap<String, Object> hashMap) {
        super(listener, activity, hashMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getAttestationList(mParamsMap);
    }
}
