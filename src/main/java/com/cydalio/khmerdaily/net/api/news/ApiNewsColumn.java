/*
 * Fetches the list of news columns as HomeTabBean items. It extends BaseApi rather than
 * BaseParamsApi and takes no parameter map, so getNewsColumn is called with no arguments.
 */
package com.cydalio.khmerdaily.net.api.news;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 新闻栏目
 */
public class ApiNewsColumn extends BaseApi<List<HomeTabBean>> {

    public ApiNewsColumn(HttpOnNextListener listener, RxAppCompatActivity context) {
        super(listener, context);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getNewsColumn();
    }
}
