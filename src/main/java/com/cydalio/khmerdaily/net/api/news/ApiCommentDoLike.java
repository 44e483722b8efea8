/*
 * Builds the request that likes a comment. A flag set at construction chooses between two
 * endpoints. The params map goes to BaseParamsApi, and getObservable sends the inherited
 * mParamsMap to whichever like call applies.
 */
package com.cydalio.khmerdaily.net.api.news;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiCommentDoLike extends BaseParamsApi<String> {

    /**
     * Defaults to false, so the three-argument constructor always targets the ordinary
     * comment-like endpoint.
     */
    private boolean isMutualHelp = false;//是不是互助点赞的

    /**
     * 评论点赞
     *
     * @param listener
     * @param mContext
     * @param mParamsMap
     */
    public ApiCommentDoLike(HttpOnNextListener<String> listener, RxAppCompatActivity mContext, HashMap<String, Object> mParamsMap) {
        super(listener, mContext, mParamsMap);
    }

    /**
     * 评论点赞
     * 互助
     *
     * @param listener
     * @param mContext
     * @param mParamsMap
     */
    public ApiCommentDoLike(HttpOnNextListener<String> listener, RxAppCompatActivity mContext, HashMap<String, Object> mParamsMap, boolean isMutualHelp) {
        super(listener, mContext, mParamsMap);
        this.isMutualHelp = isMutualHelp;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Builds an ApiServices proxy from the given Retrofit on every call. When the flag is
        // true, the map goes to the mutual-help like endpoint; when it is false, the map goes to
        // the regular comment-like endpoint.
        return isMutualHelp ? retrofit.create(ApiServices.class).requestCommentMutualHelpAddLikes(mParamsMap) : retrofit.create(ApiServices.class).requestCommentAddLikes(mParamsMap);
    }
}
