/*
 * Describes the request for one page of a column's news, delivered as a BasePageEntity of
 * HomeInfoBean, with every parameter taken from the caller's map.
 */
package com.cydalio.khmerdaily.net.api.news;

import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.zhxu.library.api.BasePageEntity;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 新闻列表 of one column, paged.
 */
public class ApiNewsList extends BaseParamsApi<BasePageEntity<HomeInfoBean>> {

    /** 页码 */
    public static final String PAGE_NUM = "pageNum";

    /**
     * PAGE_NUM is never filled in here. The caller must put the page into paramsMap under that key
     * before constructing the request.
     */
    public ApiNewsList(HttpOnNextListener<BasePageEntity<HomeInfoBean>> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getNewsList(mParamsMap);
    }
}
