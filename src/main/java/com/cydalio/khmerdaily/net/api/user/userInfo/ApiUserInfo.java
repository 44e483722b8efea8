/*
 * Fetches the current user's information as a UserBean through ApiServices.getUserInfo. It sends
 * no parameters and overrides nothing beyond building the call.
 */
package com.cydalio.khmerdaily.net.api.user.userInfo;

import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 获取当前用户的信息
 */

public class ApiUserInfo extends BaseApi< UserBean> {

    public ApiUserInfo(HttpOnNextListener listener, RxAppCompatActivity fragment) {
        super(listener, fragment);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // A new ApiServices proxy is created from the given Retrofit each time.
        return retrofit.create(ApiServices.class).getUserInfo();
    }


}
