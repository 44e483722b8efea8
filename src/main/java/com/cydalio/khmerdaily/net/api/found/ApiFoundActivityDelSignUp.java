/*
 * Cancels a sign-up for an activity by sending the caller's parameter map through
 * ApiServices.activityDelSignUp, with ResEmpty as the declared result. ID gives the map key for
 * the activity.
 */
package com.cydalio.khmerdaily.net.api.found;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Descri： 取消活動報名
 *
 */

public class ApiFoundActivityDelSignUp extends BaseParamsApi<ResEmpty> {

    ////活動ID   ｜活動表主鍵
    public static final String ID = "activityId";

    /**
     * Callers should put the activity's key under ID before passing the map. Nothing in this class
     * adds or checks that entry.
     */
    public ApiFoundActivityDelSignUp(HttpOnNextListener<ResEmpty> listener, RxAppCompatActivity appCompatActivity,
                                     HashMap<String, Object> paramsMap) {
        super(listener, appCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The map goes to the service call unchanged.
        return retrofit.create(ApiServices.class).activityDelSignUp(mParamsMap);
    }

}
