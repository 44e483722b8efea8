/*
 * Fetches the user's like list as a MyCommentBean through the myLikeList endpoint, sending the
 * parameter map held by BaseParamsApi.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.model.bean.MyCommentBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 我的点赞列表
 */
public class ApiMyLikeList extends BaseParamsApi<MyCommentBean> {
    private int type;

    public ApiMyLikeList(HttpOnNextListener<MyCommentBean> listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String,Object> mParamsMap,int type) {
        super(listener, rxAppCompatActivity, mParamsMap);
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The request goes to myLikeList with the map as given, whatever the type. The result here
        // is typed as MyCommentBean, while ApiMyList reaches the same endpoint typed as a list of
        // MyListBean.
        return retrofit.create(ApiServices.class)
                .myLikeList(mParamsMap);
    }
}
