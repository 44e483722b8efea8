/*
 * Sends a parameter map through getListFeedBack on ApiServices, typed to a FeedBackBean reply. The
 * map is given to BaseParamsApi and read back as mParamsMap in getObservable.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.model.bean.FeedBackBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiGetFeedBackList extends BaseParamsApi<FeedBackBean> {

    /**
     * The listener is raw-typed, so the compiler accepts a listener for any type, not only
     * FeedBackBean.
     */
    public ApiGetFeedBackList(HttpOnNextListener listener, RxAppCompatActivity activity, HashMap<String, Object> hashMap) {
        super(listener, activity, hashMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getListFeedBack(mParamsMap);
    }
}
