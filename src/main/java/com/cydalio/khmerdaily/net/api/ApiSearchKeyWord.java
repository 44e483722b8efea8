/*
 * Declares the search-keyword request: getObservable creates an ApiServices proxy from the given
 * Retrofit and returns the observable of getSearchKeyList, which takes no arguments, for a List of
 * HotKeyBean.
 */
package com.cydalio.khmerdaily.net.api;

import com.cydalio.khmerdaily.model.bean.HotKeyBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiSearchKeyWord extends BaseApi<List<HotKeyBean>> {

    public ApiSearchKeyWord(HttpOnNextListener listener, RxAppCompatActivity activity) {
        super(listener, activity);

    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getSearchKeyList();
    }
}
