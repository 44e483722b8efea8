/*
 * Fetches a video source detail through ApiServices.getVedioSourceDetail using a String-to-String
 * parameter map. It overrides call to return the response body directly.
 */
package com.cydalio.khmerdaily.net.api.video;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.bean.news.ResNewsDetailBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.api.BaseResultEntity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiVedioDetail extends BaseApi<ResNewsDetailBean> {

    /**
     * Final and assigned once in the constructor, so one instance always queries with the same map
     * object.
     */
    private final HashMap<String, String> mParamsMap;

    public ApiVedioDetail(HttpOnNextListener listener, HashMap<String, String> mParamsMap, RxAppCompatActivity fragment) {
        super(listener, fragment);
        this.mParamsMap = mParamsMap;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getVedioSourceDetail(mParamsMap);
    }

    @Override
    public ResNewsDetailBean call(BaseResultEntity<ResNewsDetailBean> httpResult) {
        return httpResult.getBody();
    }
}
