/*
 * Fetches the likes and comments the user has received, typed as MyInformBean; the parameter map
 * goes through BaseParamsApi and is sent to the myInformList endpoint.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.model.bean.MyInformBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 我收到的点赞和评论列表
 */
public class ApiMyInformList extends BaseParamsApi<MyInformBean> {

    public ApiMyInformList(HttpOnNextListener<MyInformBean> listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String,Object> mParamsMap) {
        super(listener, rxAppCompatActivity, mParamsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Each call creates an ApiServices proxy from the given Retrofit and sends the stored map.
        return retrofit.create(ApiServices.class)
                .myInformList(mParamsMap);
    }
}
