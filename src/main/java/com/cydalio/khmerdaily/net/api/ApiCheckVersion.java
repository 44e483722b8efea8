/*
 * Declares the version-check request: getObservable creates an ApiServices proxy from the Retrofit
 * it receives and returns the observable of checkVersion, which takes no arguments, for a
 * VersionBean result.
 */
package com.cydalio.khmerdaily.net.api;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.bean.VersionBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiCheckVersion extends BaseApi<VersionBean> {

    public ApiCheckVersion(HttpOnNextListener listener, RxAppCompatActivity activity) {
        super(listener, activity);

    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).checkVersion();
    }
}
