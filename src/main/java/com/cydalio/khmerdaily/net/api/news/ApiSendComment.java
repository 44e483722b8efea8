/*
 * Publishes a new comment whose result is an empty body. The isMutualHelp flag passed to the
 * constructor routes it to the mutual-help or the regular release endpoint.
 */
package com.cydalio.khmerdaily.net.api.news;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 发布评论
 */
public class ApiSendComment extends BaseParamsApi<ResEmpty> {

    private String type;

    private boolean isMutualHelp;

    public ApiSendComment(HttpOnNextListener listener, RxAppCompatActivity context, HashMap<String, Object> paramsMap, String type, boolean isMutualHelp) {
        super(listener, context, paramsMap);
        this.type = type;
        this.isMutualHelp = isMutualHelp;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // When the flag is true, the map goes to the mutual-help comment endpoint; when it is
        // false, the map goes to the ordinary comment release endpoint. The inherited map is read
        // each time this runs.
        return isMutualHelp ? retrofit.create(ApiServices.class).requestReleaseMutualHelpComment(mParamsMap) : retrofit.create(ApiServices.class).requestReleaseComment(mParamsMap);
    }
}
