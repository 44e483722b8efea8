/*
 * Requests the income count as a ResIncomeCount through ApiServices.incomeCount. BaseApi handles
 * everything except building the call.
 */
package com.cydalio.khmerdaily.net.api.user.task;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.bean.income.ResIncomeCount;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiUserIncomeCount extends BaseApi<ResIncomeCount> {

    public ApiUserIncomeCount(HttpOnNextListener listener, RxAppCompatActivity fragment) {
        super(listener, fragment);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // No parameters are sent, and every invocation creates a new ApiServices proxy.
        return retrofit.create(ApiServices.class).incomeCount();
    }

}
