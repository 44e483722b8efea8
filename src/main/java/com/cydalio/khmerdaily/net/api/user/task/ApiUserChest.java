/*
 * Asks ApiServices.chest to open the chest, with an empty ResEmpty result type, and replaces the
 * inherited error handling with its own user feedback.
 */
package com.cydalio.khmerdaily.net.api.user.task;

import android.text.TextUtils;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.cydalio.khmerdaily.utils.UIUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiUserChest extends BaseApi<ResEmpty> {

    /**
     * Kept so that handleException can get a Context for the dialog.
     */
    RxAppCompatActivity activity;

    public ApiUserChest(HttpOnNextListener listener, RxAppCompatActivity fragment) {
        super(listener, fragment);
        activity = fragment;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).chest();
    }

    @Override
    public void handleException(Throwable t) {
        String message = t.getMessage();
        if (!TextUtils.isEmpty(message)) {
            // A message containing the word for sharing also opens a dialog saying that sharing
            // any article that is then validly read unlocks the chest; the toast still follows.
            if (message.contains("分享")) {
                UIUtils.showDialog(activity.getBaseContext(), "分享任意一篇文章被有效阅读后即可开宝箱");
            }
            ToastUtil.show(message);
        } else {
            // An empty or null message falls back to a fixed toast asking the user to open the
            // chest a little later.
            ToastUtil.show("稍晚点再开宝箱");
        }
    }
}
