/*
 * Publishes a supply post by passing the caller's parameter map unchanged to postSupply. The
 * response is a raw BasePageEntity.
 */
package com.cydalio.khmerdaily.net.api.post;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BasePageEntity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 发布提供
 */
public class ApiPostSupply extends BaseParamsApi<BasePageEntity> {

    public ApiPostSupply(HttpOnNextListener listener, RxAppCompatActivity context,
                         HashMap<String, Object> paramsMap) {
        super(listener, context, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Creates a new ApiServices proxy from the supplied Retrofit on each call and reads the
        // inherited map at that moment.
        return retrofit.create(ApiServices.class).postSupply(mParamsMap);
    }
}
