/*
 * Fetches the withdrawal list through ApiServices.getDrawList, passing the caller's map. The
 * result is declared as a WithDrawListBean.
 */
package com.cydalio.khmerdaily.net.api.income;

import com.cydalio.khmerdaily.model.bean.WithDrawListBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 界面功能：獲取提現列表
 */

public class ApiWithdrawByType extends BaseParamsApi<WithDrawListBean> {

    /**
     * paramsMap is a raw HashMap, so the compiler does not check its key and value types.
     */
    public ApiWithdrawByType(HttpOnNextListener listener, RxAppCompatActivity appCompatActivity,
                             HashMap paramsMap) {
        super(listener, appCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The inherited map is forwarded as it stands.
        return retrofit.create(ApiServices.class).getDrawList(mParamsMap);
    }
}
