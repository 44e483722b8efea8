/*
 * Requests a ShareAppBean for one type string. The constructor stores the type, and getObservable
 * passes it unchanged as the only argument to getAppInfo on ApiServices.
 */
package com.cydalio.khmerdaily.net.api.share;

import com.cydalio.khmerdaily.model.ShareAppBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiGetAppInfo extends BaseApi<ShareAppBean> {

    /**
     * Set only in the constructor and private with no setter, so asking for a different type needs
     * a new instance.
     */
    private String type;

    public ApiGetAppInfo(HttpOnNextListener listener, RxAppCompatActivity activity, String type) {
        super(listener, activity);
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getAppInfo(type);
    }
}
