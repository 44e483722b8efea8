/*
 * Fetches the user's notification list, typed as a list of MyNotificationBean, by forwarding the
 * caller's parameter map through BaseParamsApi to the myNotificationList endpoint of ApiServices.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.model.bean.MyNotificationBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 我的通知列表
 */
public class ApiMyNotificationList extends BaseParamsApi<List<MyNotificationBean>> {

    public ApiMyNotificationList(HttpOnNextListener<List<MyNotificationBean>> listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String,Object> mParamsMap) {
        super(listener, rxAppCompatActivity, mParamsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The map is sent as given; this class adds no keys of its own.
        return retrofit.create(ApiServices.class)
                .myNotificationList(mParamsMap);
    }
}
