/*
 * Publishes a comment on an answer. It sends the caller's parameter map through
 * ApiServices.addMutHelpComment and declares ResEmpty as the result type handed to the base class.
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
 * Función：發布回答評論
 */

public class ApiAddHelpComment extends BaseParamsApi<ResEmpty> {

    public ApiAddHelpComment(HttpOnNextListener listener, RxAppCompatActivity appCompatActivity, HashMap<String, Object> paramsMap) {
        super(listener, appCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit.create builds an ApiServices implementation on each call. The inherited
        // mParamsMap is passed as it stands, so whatever keys the caller filled are what the
        // request carries.
        return retrofit.create(ApiServices.class).addMutHelpComment(mParamsMap);
    }
}
