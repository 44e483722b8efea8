/*
 * Claims a red envelope. getObservable calls ApiServices.registerBonus with no arguments and
 * declares RegisterBonusBean as the result the listener receives.
 */
package com.cydalio.khmerdaily.net.api.income;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.money.RegisterBonusBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Descri： 領取紅包
 */

public class ApiRegisterBonus extends BaseParamsApi<RegisterBonusBean> {

    public ApiRegisterBonus(HttpOnNextListener listener, RxAppCompatActivity appCompatActivity, HashMap<String, Object> paramsMap) {
        // The map is handed to the base class along with the listener and activity.
        super(listener, appCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The call receives no arguments, so the request carries no entries from mParamsMap.
        return retrofit.create(ApiServices.class).registerBonus();
    }

}
