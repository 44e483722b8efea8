/*
 * Fetches an activity's details through ApiServices.getFoundActivityDetail, passing the caller's
 * map unchanged. The result is declared as a BasePageEntity of HomeInfoBean.
 */
package com.cydalio.khmerdaily.net.api.found;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BasePageEntity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Descri：發現活動詳情
 *
 */

public class ApiFoundActivityDetail extends BaseParamsApi<BasePageEntity<HomeInfoBean>> {

    public ApiFoundActivityDetail(HttpOnNextListener listener, RxAppCompatActivity appCompatActivity, HashMap<String, Object> paramsMap) {
        super(listener, appCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // This class defines no key constants, so only the caller decides which parameters the map
        // holds for this request.
        return retrofit.create(ApiServices.class).getFoundActivityDetail(mParamsMap);
    }

}
