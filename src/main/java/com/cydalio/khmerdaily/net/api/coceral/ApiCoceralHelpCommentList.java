/*
 * Describes the request for one page of comments under a help post, delivered as a BasePageEntity
 * of NewsCommentBean. Which post and which page are taken unchanged from the caller's map.
 */
package com.cydalio.khmerdaily.net.api.coceral;

import com.cydalio.khmerdaily.model.bean.NewsCommentBean;
import com.zhxu.library.api.BasePageEntity;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 互助评论列表 of one mutual help post, paged.
 */
public class ApiCoceralHelpCommentList extends BaseParamsApi<BasePageEntity<NewsCommentBean>> {

    public ApiCoceralHelpCommentList(HttpOnNextListener<BasePageEntity<NewsCommentBean>> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit builds the ApiServices implementation, and mParamsMap goes to
        // getCoceralHelpCommentList as is. Nothing is added or checked here.
        return retrofit.create(ApiServices.class).getCoceralHelpCommentList(mParamsMap);
    }
}
