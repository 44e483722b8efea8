/*
 * Fetches one article's detail as ResNewsDetailBean by sending the stored parameter map to
 * getNewsDetail.
 */
package com.cydalio.khmerdaily.net.api.news;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.bean.news.ResNewsDetailBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 获取资讯详情
 */
public class ApiNewsDetail extends BaseApi<ResNewsDetailBean>{

    /**
     * Key under which callers put the article id in the params map. This class never inserts it
     * itself.
     */
    public static final String ARTICLE_ID = "cid";

    /**
     * Held by reference, so the map's contents at the moment getObservable runs are what get sent.
     */
    HashMap<String, Object> mParamsMap;
    public ApiNewsDetail(HttpOnNextListener listener,
                         HashMap<String, Object> paramsMap,
                         RxAppCompatActivity context){
        super(listener,context);
        this.mParamsMap = paramsMap;
    }
    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getNewsDetail(mParamsMap);
    }


}
