/*
 * Describes a share request for the logged-in user. It calls the same
 * getShareArticleAndVideoContent method as ApiShareNewsAndVideoContent, so both deliver a
 * ResRequestShare and differ only in the map the caller builds.
 */
package com.cydalio.khmerdaily.net.api.share;

import com.cydalio.khmerdaily.net.bean.ResRequestShare;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Share of a news / video by the logged-in user.
 */
public class ApiUserShare extends BaseParamsApi<ResRequestShare> {

    public ApiUserShare(HttpOnNextListener<ResRequestShare> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Passes mParamsMap unchanged, so the caller must put the user's parameters into the map.
        return retrofit.create(ApiServices.class).getShareArticleAndVideoContent(mParamsMap);
    }
}
