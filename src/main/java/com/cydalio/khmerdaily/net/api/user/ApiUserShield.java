/*
 * Adds or removes a block on a user: the type chosen at construction decides between the addShield
 * and delShield endpoints, and the same parameter map goes to either, with the reply typed as a
 * String.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 添加或取消屏蔽
 */
public class ApiUserShield extends BaseParamsApi<String> {

    /**
     * 0 adds the block; any other value, such as 1, removes it.
     */
    private int type;
    public ApiUserShield(HttpOnNextListener<String> listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String,Object> mParamsMap,int type) {
        super(listener, rxAppCompatActivity, mParamsMap);
        this.type = type;
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        if (type == 0){
            return retrofit.create(ApiServices.class)
                    .addShield(mParamsMap);
        }
        return retrofit.create(ApiServices.class)
                .delShield(mParamsMap);

    }
}
