/*
 * Signs the user in to an activity. The caller's parameter map goes through
 * ApiServices.activitySignIn, with ResEmpty declared as the result. ID names the map key for the
 * activity.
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
 * Descri：活動簽到
 *
 */

public class ApiFoundActivitySignIn extends BaseParamsApi<ResEmpty> {

    //活動ID   ｜活動表主鍵
    public static final String ID = "activityId";

    /**
     * The listener is typed to ResEmpty, so it gets no payload beyond the success callback itself.
     */
    public ApiFoundActivitySignIn(HttpOnNextListener<ResEmpty> listener, RxAppCompatActivity appCompatActivity,
                                  HashMap<String, Object> paramsMap) {
        super(listener, appCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The map is not read or changed here. Fill it before this is called.
        return retrofit.create(ApiServices.class).activitySignIn(mParamsMap);
    }

}
