/*
 * Fetches one InformDetailBean. The constructor hands the map to BaseParamsApi, and getObservable
 * passes the inherited mParamsMap to getInformDetail on ApiServices.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.model.bean.InformDetailBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiGetInformDetail extends BaseParamsApi<InformDetailBean> {

    public ApiGetInformDetail(HttpOnNextListener<InformDetailBean> listener, RxAppCompatActivity activity, HashMap<String, Object> hashMap) {
        super(listener, activity, hashMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getInformDetail(mParamsMap);
    }
}
