/*
 * Loads the video column tabs as a List of HomeTabBean from ApiServices.getVideoColumn, with no
 * request parameters.
 */
package com.cydalio.khmerdaily.net.api.video;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiVideoColumn extends BaseApi<List<HomeTabBean>> {

    public ApiVideoColumn(HttpOnNextListener listener, RxAppCompatActivity fragment) {
        super(listener, fragment);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Each call builds a new ApiServices proxy from the supplied Retrofit.
        return retrofit.create(ApiServices.class).getVideoColumn();
    }

}
