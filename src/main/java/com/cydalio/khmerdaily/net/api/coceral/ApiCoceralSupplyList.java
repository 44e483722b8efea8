/*
 * Describes the request for supply and need posts, delivered as a List of CoceralSupplyBean. The
 * caller's map alone decides whether one chamber is asked for.
 */
package com.cydalio.khmerdaily.net.api.coceral;

import com.cydalio.khmerdaily.model.bean.coceral.CoceralSupplyBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 供求信息列表, optionally of one chamber.
 */
public class ApiCoceralSupplyList extends BaseParamsApi<List<CoceralSupplyBean>> {

    public ApiCoceralSupplyList(HttpOnNextListener<List<CoceralSupplyBean>> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Hands mParamsMap unchanged to getCoceralSupplyList. No chamber key is added or removed
        // here.
        return retrofit.create(ApiServices.class).getCoceralSupplyList(mParamsMap);
    }
}
