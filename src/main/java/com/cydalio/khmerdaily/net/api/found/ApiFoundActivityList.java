/*
 * Describes the request for activities, delivered as a List of FoundActiveBean. Page and filters
 * come only from the caller's map.
 */
package com.cydalio.khmerdaily.net.api.found;

import com.cydalio.khmerdaily.model.bean.found.FoundActiveBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 找活动列表, paged.
 */
public class ApiFoundActivityList extends BaseParamsApi<List<FoundActiveBean>> {

    public ApiFoundActivityList(HttpOnNextListener<List<FoundActiveBean>> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit builds ApiServices, and mParamsMap goes to getFoundActivityList untouched. The
        // sign-up flag of each entry comes back in the reply.
        return retrofit.create(ApiServices.class).getFoundActivityList(mParamsMap);
    }
}
