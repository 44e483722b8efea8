/*
 * Requests a list of HomeInfoBean items through shareTJList on ApiServices. The constructor hands
 * its map to BaseParamsApi, while the call that getObservable builds takes no arguments at all.
 */
package com.cydalio.khmerdaily.net.api.share;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiShareTJList extends BaseParamsApi<List<HomeInfoBean>> {

    /**
     * The listener is raw-typed, so the compiler does not check it against List<HomeInfoBean>; a
     * listener for another type is accepted here.
     */
    public ApiShareTJList(HttpOnNextListener listener, RxAppCompatActivity activity, HashMap<String, Object> hashMap) {
        super(listener, activity, hashMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).shareTJList();
    }
}
