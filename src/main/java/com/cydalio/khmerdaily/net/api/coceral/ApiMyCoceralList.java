/*
 * Declares the myCoceral request for a List of CoceralBean. BaseParamsApi keeps the caller's map,
 * and getObservable creates an ApiServices proxy from the given Retrofit and passes that map to
 * myCoceral unchanged.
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

public class ApiMyCoceralList extends BaseParamsApi<List<CoceralBean>> {


    /**
     * The caller alone decides what the map holds.
     */
    public ApiMyCoceralList(HttpOnNextListener<List<CoceralBean>> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).myCoceral(mParamsMap);
    }
}
