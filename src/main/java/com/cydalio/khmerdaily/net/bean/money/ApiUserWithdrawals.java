/*
 * Describes a withdrawal request whose reply body is an empty ResEmpty, so success is known only
 * from onNext being called. Every parameter comes unchanged from the caller's map.
 */
package com.cydalio.khmerdaily.net.bean.money;

import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 提现申请: account name, money and pay type from the caller's map.
 */
public class ApiUserWithdrawals extends BaseParamsApi<ResEmpty> {

    public ApiUserWithdrawals(HttpOnNextListener<ResEmpty> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Passes mParamsMap to requestWithdrawalsMoney without adding or checking any entry.
        return retrofit.create(ApiServices.class).requestWithdrawalsMoney(mParamsMap);
    }
}
