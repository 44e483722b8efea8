/*
 * Submits a parameter map through checkCoceral on ApiServices and expects a ResEmpty reply. The
 * map goes to BaseParamsApi at construction and is read back as mParamsMap when getObservable
 * runs.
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

public class ApiCheckCoceral extends BaseParamsApi<ResEmpty> {


    public ApiCheckCoceral(HttpOnNextListener<ResEmpty> listener, RxAppCompatActivity activity, HashMap<String, Object> hashMap) {
        super(listener, activity, hashMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).checkCoceral(mParamsMap);
    }
}
