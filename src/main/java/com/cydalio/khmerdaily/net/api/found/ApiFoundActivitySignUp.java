/*
 * Signs the user up for an activity. ID, NICKNAME, PHONE and PHONE_CODE are the map keys a caller
 * fills, and getObservable sends that map through ApiServices.activitySignUp, expecting ResEmpty.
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
 * Descri： 活動報名
 */

public class ApiFoundActivitySignUp extends BaseParamsApi<ResEmpty> {

    ////活動ID |活動表主鍵
    public final static String ID = "activityId";
    //暱稱
    public final static String NICKNAME = "nickName";
    //手機
    public final static String PHONE = "phone";
    //手機編號
    public final static String PHONE_CODE = "phoneCode";

    /**
     * The class only defines key names and does not insert or check any values. The caller must
     * supply all four fields.
     */
    public ApiFoundActivitySignUp(HttpOnNextListener<ResEmpty> listener, RxAppCompatActivity appCompatActivity,
                                  HashMap<String, Object> paramsMap) {
        super(listener, appCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The map reaches the service call with exactly the entries the caller put in it.
        return retrofit.create(ApiServices.class).activitySignUp(mParamsMap);
    }

}
