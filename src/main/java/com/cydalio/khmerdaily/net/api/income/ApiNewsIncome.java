/*
 * Fetches news rewards through ApiServices.newsIncome and declares a List of IncomeBean as the
 * result. The request takes no parameters.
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
 * Función：新聞獎勵
 */
public class ApiNewsIncome extends BaseParamsApi<List<IncomeBean>> {

    public ApiNewsIncome(HttpOnNextListener listener, RxAppCompatActivity appCompatActivity) {
        // There is no map to pass, so null goes to the base constructor.
        super(listener, appCompatActivity,null);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // No map is sent here; the call takes no arguments.
        return retrofit.create(ApiServices.class).newsIncome();
    }

}
