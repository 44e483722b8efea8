/*
 * Requests a list of HomeInfoBean items. The constructor hands the listener, activity and
 * parameter map to BaseParamsApi, and getObservable later sends the inherited mParamsMap through
 * getNewsVideoList on the ApiServices interface.
 */
package com.cydalio.khmerdaily.net.api.search;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiSearchNewsVideoList extends BaseParamsApi<List<HomeInfoBean>> {

    public ApiSearchNewsVideoList(HttpOnNextListener<List<HomeInfoBean>> listener, RxAppCompatActivity activity, HashMap<String, Object> hashMap) {
        super(listener, activity, hashMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getNewsVideoList(mParamsMap);
    }
}
