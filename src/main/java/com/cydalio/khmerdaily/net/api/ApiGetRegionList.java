/*
 * Declares the region-list request: getObservable creates an ApiServices proxy from the given
 * Retrofit and returns the observable of getRegionList, which takes no arguments, for a List of
 * RegionBean.
 */
package com.cydalio.khmerdaily.net.api;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.bean.RegionBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiGetRegionList extends BaseApi<List<RegionBean>> {

    public ApiGetRegionList(HttpOnNextListener listener, RxAppCompatActivity activity) {
        super(listener, activity);

    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getRegionList();
    }
}
