/*
 * Sends the sign-in request through ApiServices.sign with a ResSign result type and progress
 * display turned on. On failure, it adds user messages after the inherited handler has run.
 */
package com.cydalio.khmerdaily.net.api.user.task;

import android.text.TextUtils;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.bean.news.ResSign;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.cydalio.khmerdaily.utils.UIUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiUserSign extends BaseApi<ResSign> {

    RxAppCompatActivity activity;

    public ApiUserSign(HttpOnNextListener listener, RxAppCompatActivity fragment) {
        super(listener, fragment);
        // Stored for the Context that the failure dialog needs.
        activity = fragment;
        // Set in the constructor, so every ApiUserSign instance has progress display on.
        setShowProgress(true);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).sign();
    }

    @Override
    public void handleException(Throwable t) {
        // The inherited handler runs first, then the feedback below. A message that mentions
        // sharing also opens a dialog saying that sharing an article that is validly read allows
        // signing in. An empty message gives a network-interrupted toast instead.
        super.handleException(t);
        String message = t.getMessage();
        if (!TextUtils.isEmpty(message)) {
            if (message.contains("分享")) {
                UIUtils.showDialog(activity.getBaseContext(), "分享任意一篇文章被有效阅读后即可签到");
            }
            ToastUtil.show(message);
        } else {
            ToastUtil.show("网络中断，请检查您的网络状态");
        }
    }
}
