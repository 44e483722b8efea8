package com.cydalio.khmerdaily.net.api.income;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Descri：填寫推薦人獲取紅包
 */

public class ApiRegisterBonusUser extends BaseParamsApi<ResEmpty> {

    /**
     * The map is kept by the base class and sent by the call below.
     */
    public ApiRegisterBonusUser(HttpOnNextListener listener, RxAppCompatActivity appCompatActivity, HashMap<String, Object> paramsMap) {
        super(listener, appCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The call sends the map and reads its response as ResEmpty.
        return retrofit.create(ApiServices.class).registerBonusUser(mParamsMap);
    }

}
