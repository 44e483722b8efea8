/*
 * Wraps the allInComeList endpoint of ApiServices in a BaseApi whose result type is a List of
 * IncomeBean. The constructor only passes the listener and activity to BaseApi, and no error
 * handling is overridden.
 */
package com.cydalio.khmerdaily.net.api.user.task;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.bean.income.IncomeBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiUserAllIncomeList extends BaseApi<List<IncomeBean>> {

    public ApiUserAllIncomeList(HttpOnNextListener listener, RxAppCompatActivity fragment) {
        super(listener, fragment);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Sends no parameters; each call builds a new ApiServices proxy from the Retrofit it is
        // given.
        return retrofit.create(ApiServices.class).allInComeList();
    }

}
