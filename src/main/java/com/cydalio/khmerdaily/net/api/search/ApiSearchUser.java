/*
 * Runs a user search whose result is a list of CoceralBean. The map given to the constructor goes
 * to BaseParamsApi, and getObservable passes the inherited mParamsMap to getUserSearchList on
 * ApiServices.
 */
package com.cydalio.khmerdaily.net.api.search;

import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiSearchUser extends BaseParamsApi<List<CoceralBean>> {

    public ApiSearchUser(HttpOnNextListener<List<CoceralBean>> listener, RxAppCompatActivity activity, HashMap<String, Object> hashMap) {
        super(listener, activity, hashMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getUserSearchList(mParamsMap);
    }
}
