/*
 * Fetches user data as a ResUserBean through ApiServices.getUserInfoMore. Apart from the endpoint
 * and the result type, it is built like ApiUserInfo, with no parameters.
 */
package com.cydalio.khmerdaily.net.api.user.userInfo;

import com.cydalio.khmerdaily.model.bean.ResUserBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 获取当前用户的信息
 */

public class ApiUserInfoMore extends BaseApi<ResUserBean> {

    public ApiUserInfoMore(HttpOnNextListener listener, RxAppCompatActivity fragment) {
        super(listener, fragment);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Sends no parameters and builds a new proxy on each call.
        return retrofit.create(ApiServices.class).getUserInfoMore();
    }


}
