/*
 * Sends a parameter map through getFeedBackDetail on ApiServices and is typed to a ResEmpty reply.
 * The map is given to BaseParamsApi, then read back as mParamsMap in getObservable.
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

public class ApiFeedBackDetail extends BaseParamsApi<ResEmpty> {

    /**
     * The listener is raw-typed here, so the compiler does not tie it to ResEmpty.
     */
    public ApiFeedBackDetail(HttpOnNextListener listener, RxAppCompatActivity activity, HashMap<String, Object> hashMap) {
        super(listener, activity, hashMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getFeedBackDetail(mParamsMap);
    }
}
