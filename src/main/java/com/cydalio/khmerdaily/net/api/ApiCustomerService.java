/*
 * Declares the customer-service request as a BaseParamsApi with a CustomerBean result;
 * getObservable creates an ApiServices proxy from the given Retrofit and returns the observable of
 * getCustomerService.
 */
package com.cydalio.khmerdaily.net.api;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.bean.CustomerBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiCustomerService extends BaseParamsApi<CustomerBean> {

    /**
     * BaseParamsApi keeps the given map in mParamsMap by reference.
     */
    public ApiCustomerService(HttpOnNextListener listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getCustomerService();
    }
}
