/*
 * Requests the recommended news and video list, typed as a list of HomeInfoBean, by passing the
 * caller's parameter map to getNewsRecommend.
 */
package com.cydalio.khmerdaily.net.api.news;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 新闻、视频列表
 */
public class ApiNewsAndVideoList extends BaseParamsApi<List<HomeInfoBean>> {

    public ApiNewsAndVideoList(HttpOnNextListener listener, RxAppCompatActivity context, HashMap<String, Object> paramsMap) {
        super(listener, context, paramsMap);
        // Assigns the inherited mParamsMap again after super. This ensures getObservable reads
        // this exact map instance, including any entries the caller adds before the request is
        // built.
        this.mParamsMap = paramsMap;
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getNewsRecommend(mParamsMap);
    }
}
