/*
 * Fetches real-time rewards for news and answers through ApiServices.incomeRealTime. The result is
 * declared as a List of IncomeBean, and no request parameters are sent.
 */
package com.cydalio.khmerdaily.net.api.income;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.income.IncomeBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

/**
 *  獲取新聞和回答實時獎勵
 */

public class ApiRealtimeIncome extends BaseParamsApi<List<IncomeBean>> {

    public ApiRealtimeIncome(HttpOnNextListener listener, RxAppCompatActivity appCompatActivity) {
        // null goes to the base class as the map.
        super(listener, appCompatActivity,null);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The call takes no arguments.
        return retrofit.create(ApiServices.class).incomeRealTime();
    }

}
