/*
 * Fetches video detail as a ResNewsDetailBean through ApiServices.getVideoDetail with a
 * caller-built map. Unlike ApiVedioDetail, it leaves call as BaseApi defines it.
 */
package com.cydalio.khmerdaily.net.api.video;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.bean.news.ResNewsDetailBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiVideoDetail extends BaseApi<ResNewsDetailBean> {

    /**
     * Map key for the article id; the name sent is cid.
     */
    public static final String ARTICLE_ID = "cid";
    HashMap<String, Object> mParamsMap = new HashMap<>();

    public ApiVideoDetail(HttpOnNextListener listener, HashMap<String, Object> mParamsMap, RxAppCompatActivity fragment) {
        super(listener, fragment);
        // Replaces the default empty map with the caller's map object.
        this.mParamsMap = mParamsMap;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getVideoDetail(mParamsMap);
    }
}
