/*
 * Declares the share-control request. Unlike the BaseParamsApi requests, it builds its own
 * parameter map: the constructor puts one fixed entry under "key", and getObservable sends that
 * map to shareControl.
 */
package com.cydalio.khmerdaily.net.api;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.share.ShareControlBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiShareControll extends BaseApi<ShareControlBean> {

    /**
     * Each instance gets a new map, so requests never share entries.
     */
    private final HashMap<String, Object> mParamsMap = new HashMap<>();

    public ApiShareControll(HttpOnNextListener listener, RxAppCompatActivity activity) {
        super(listener, activity);
        mParamsMap.put("key", "REPEAT_PYQ");
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).shareControl(mParamsMap);
    }
}
