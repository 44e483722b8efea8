/*
 * Fetches one AuthenticationBean through getAttestation on ApiServices. The constructor still
 * passes a map to BaseParamsApi, while getObservable builds the call with no arguments.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.model.bean.AuthenticationBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiAuthenticationDetail extends BaseParamsApi<AuthenticationBean> {

    public ApiAuthenticationDetail(HttpOnNextListener<AuthenticationBean> listener, RxAppCompatActivity activity, HashMap<String, Object> hashMap) {
        super(listener, activity, hashMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getAttestation();
    }
}
