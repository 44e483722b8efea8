/*
 * Submits user feedback: the parameter map is passed to BaseParamsApi and sent to the addFeedBack
 * endpoint, with the reply typed as ResEmpty.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 提交反馈
 */
public class ApiPostFeedBack extends BaseParamsApi<ResEmpty> {

    /**
     * The listener is a raw HttpOnNextListener, so its result type is not checked against
     * ResEmpty.
     */
    public ApiPostFeedBack(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String, Object> mParamsMap) {
        super(listener, rxAppCompatActivity, mParamsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class)
                .addFeedBack(mParamsMap);
    }
}
