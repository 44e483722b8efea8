/*
 * Fetches the chest timing as a ChestBoxTime through ApiServices.chestTime, and silences every
 * failure with an empty error handler.
 */
package com.cydalio.khmerdaily.net.api.user.task;

import com.cydalio.khmerdaily.model.bean.ChestBoxTime;
import com.cydalio.khmerdaily.net.ApiServices;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiUserChestTime extends BaseApi<ChestBoxTime> {

    public ApiUserChestTime(HttpOnNextListener listener, RxAppCompatActivity fragment) {
        super(listener, fragment);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).chestTime();
    }

    /**
     * Left empty and without a super call, so a failed timing request shows the user nothing and
     * runs none of the inherited handling.
     */
    @Override
    public void handleException(Throwable t) {

    }
}
