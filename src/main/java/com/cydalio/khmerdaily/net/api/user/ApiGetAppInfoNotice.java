/*
 * Requests an AppInfoBean for one type string. The constructor stores the type, and getObservable
 * passes it unchanged as the only argument to getSystemNotice on ApiServices.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.model.bean.AppInfoBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiGetAppInfoNotice extends BaseApi<AppInfoBean> {

    /**
     * Private and set only in the constructor, so a request for another type needs a new instance.
     */
    private String type;

    public ApiGetAppInfoNotice(HttpOnNextListener listener, RxAppCompatActivity activity, String type) {
        super(listener, activity);
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getSystemNotice(type);
    }
}
