/*
 * Fetches one CheckCoceralBean. The constructor hands the map to BaseParamsApi, and getObservable
 * sends the inherited mParamsMap through checkCoceralView on ApiServices.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.model.bean.CheckCoceralBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiCheckCoceralDetail extends BaseParamsApi<CheckCoceralBean> {

    public ApiCheckCoceralDetail(HttpOnNextListener<CheckCoceralBean> listener, RxAppCompatActivity activity, HashMap<String, Object> hashMap) {
        super(listener, activity, hashMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).checkCoceralView(mParamsMap);
    }
}
