/*
 * Casts a vote by sending the caller's parameter map through ApiServices.vote, with ResEmpty
 * declared as the result. No key constants are defined, so the caller chooses every entry.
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
 * Descri：發現投票
 */
public class ApiFoundVote extends BaseParamsApi<ResEmpty> {

    public ApiFoundVote(HttpOnNextListener listener, RxAppCompatActivity appCompatActivity, HashMap<String, Object> paramsMap) {
        super(listener, appCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The map is forwarded unchanged to the vote call.
        return retrofit.create(ApiServices.class).vote(mParamsMap);
    }

}
