/*
 * Describes the request that reports a completed share. The award for that share comes back as a
 * ResAward, and every parameter is taken from the caller's map.
 */
package com.cydalio.khmerdaily.net.api.share;

import com.cydalio.khmerdaily.net.bean.news.ResAward;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Reports a finished share; the reply is the award.
 */
public class ApiShareSuccess extends BaseParamsApi<ResAward> {

    public ApiShareSuccess(HttpOnNextListener<ResAward> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Passes mParamsMap unchanged to shareSuccess. Nothing is added or checked here.
        return retrofit.create(ApiServices.class).shareSuccess(mParamsMap);
    }
}
