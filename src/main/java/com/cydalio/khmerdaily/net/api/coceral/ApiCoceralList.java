/*
 * Describes the request for the list of chambers, delivered as a plain List of CoceralBean with no
 * page wrapper. Any paging therefore lives only in the keys the caller puts into the map.
 */
package com.cydalio.khmerdaily.net.api.coceral;

import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 商会列表 (all chambers), paged by the caller's map.
 */
public class ApiCoceralList extends BaseParamsApi<List<CoceralBean>> {

    public ApiCoceralList(HttpOnNextListener<List<CoceralBean>> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Passes mParamsMap unchanged to getCoceralList on the ApiServices instance that Retrofit
        // creates.
        return retrofit.create(ApiServices.class).getCoceralList(mParamsMap);
    }
}
