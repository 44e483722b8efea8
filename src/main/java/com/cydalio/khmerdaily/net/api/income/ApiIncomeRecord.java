/*
 * Fetches income records through ApiServices.incomeRecord, whose call takes no arguments. For that
 * reason the constructor has no map parameter.
 */
package com.cydalio.khmerdaily.net.api.income;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.income.IncomeBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BasePageEntity;
import com.zhxu.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Función：收益記錄
 */
public class ApiIncomeRecord extends BaseParamsApi<BasePageEntity<IncomeBean>> {

    public ApiIncomeRecord(HttpOnNextListener listener, RxAppCompatActivity appCompatActivity) {
        // null is passed as the parameter map because this request sends no parameters.
        super(listener, appCompatActivity,null);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The response is declared as a paged BasePageEntity of IncomeBean.
        return retrofit.create(ApiServices.class).incomeRecord();
    }

}
