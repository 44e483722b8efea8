/*
 * Declares the apprentice-list request for a List of ApprenticeBean; getObservable returns the
 * observable of the argument-free apprenticeList call on an ApiServices proxy.
 */
package com.cydalio.khmerdaily.net.api.apprentice;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.apprentice.ApprenticeBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiApprenticeList extends BaseParamsApi<List<ApprenticeBean>> {

    public ApiApprenticeList(HttpOnNextListener listener, RxAppCompatActivity activity) {
        // Passes null as the map, so mParamsMap is null here; getObservable never reads it.
        super(listener, activity, null);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).apprenticeList();
    }
}
