/*
 * Follows or unfollows a user, choosing the call from an int type given at construction. Unlike
 * the other requests here, its map holds String values rather than Object.
 */
package com.cydalio.khmerdaily.net.api.news;

import com.cydalio.khmerdaily.net.ApiServices;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 用户关注 取消关注
 *
 */
public class ApiUserAttention extends BaseApi<String> {

    private final HashMap<String, String> mParamsMap;

    /**
     * Per the constructor's doc, 0 means follow and 1 means unfollow. The constructor always
     * overwrites this initial value.
     */
    private int type = 0;

    /**
     * 用户 关注
     *
     * @param listener
     * @param context
     * @param paramsMap
     * @param type      0关注 1取消关注
     */
    public ApiUserAttention(HttpOnNextListener listener, RxAppCompatActivity context, HashMap<String, String> paramsMap, int type) {
        super(listener, context);
        this.mParamsMap = paramsMap;
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Only exactly 1 unfollows. Both 0 and any other value, such as 2 or -1, send a follow
        // request.
        if (type == 1) {
            return retrofit.create(ApiServices.class).requestUserAttentionDel(mParamsMap);
        } else {
            return retrofit.create(ApiServices.class).requestUserAttentionAdd(mParamsMap);
        }
    }
}
