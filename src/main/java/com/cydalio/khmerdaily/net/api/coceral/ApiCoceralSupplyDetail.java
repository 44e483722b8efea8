/*
 * Declares the supply-detail request with a CoceralSupplyDetailBean result. BaseParamsApi keeps
 * the caller's map, and getObservable creates an ApiServices proxy from the given Retrofit and
 * passes that map to getCoceralSupplyDetail.
 */
package com.cydalio.khmerdaily.net.api.coceral;

import com.cydalio.khmerdaily.model.bean.coceral.CoceralSupplyDetailBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiCoceralSupplyDetail extends BaseParamsApi<CoceralSupplyDetailBean> {


    /**
     * The caller alone decides what the map holds.
     */
    public ApiCoceralSupplyDetail(HttpOnNextListener<CoceralSupplyDetailBean> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getCoceralSupplyDetail(mParamsMap);
    }
}
