/*
 * Loads comments into a CommentParentBean and picks the video or ordinary comment endpoint from a
 * type string stored at construction. Because it extends BaseApi, it keeps its own parameter map,
 * which getObservable forwards unchanged.
 */
package com.cydalio.khmerdaily.net.api.news;

import com.cydalio.khmerdaily.model.bean.CommentParentBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiNewsCommentList extends BaseApi<CommentParentBean> {
    private final HashMap<String, Object> mParamsMap;
    private String type;

    /**
     * 评论列表
     *
     * @param listener
     * @param mContext
     * @param paramsMap
     * @param type      "video" 取视频评论，其他取普通评论
     */
    public ApiNewsCommentList(HttpOnNextListener listener, RxAppCompatActivity mContext, HashMap<String, Object> paramsMap, String type) {
        super(listener, mContext);
        this.mParamsMap = paramsMap;
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Calling equals on the literal means a null type does not throw and falls through to the
        // ordinary list. Only the exact, case-sensitive string "video" selects video comments.
        if ("video".equals(type)) {
            return retrofit.create(ApiServices.class).getCommentVideoList(mParamsMap);
        }
        return retrofit.create(ApiServices.class).getCommentList(mParamsMap);
    }
}
