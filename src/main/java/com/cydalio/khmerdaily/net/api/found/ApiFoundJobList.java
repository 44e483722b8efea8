/*
 * Describes the request for job offers, delivered as a List of FoundJobBean. Page and filters come
 * only from the caller's map.
 */
package com.cydalio.khmerdaily.net.api.found;

import com.cydalio.khmerdaily.model.bean.found.FoundJobBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 招聘列表, paged.
 */
public class ApiFoundJobList extends BaseParamsApi<List<FoundJobBean>> {

    public ApiFoundJobList(HttpOnNextListener<List<FoundJobBean>> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Passes mParamsMap unchanged to getFoundJobList on the ApiServices instance that Retrofit
        // creates.
        return retrofit.create(ApiServices.class).getFoundJobList(mParamsMap);
    }
}
