/*
 * Fetches the user's own comment list as a MyCommentBean by handing the parameter map to
 * BaseParamsApi and then to the myCommentList endpoint of ApiServices.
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
 * 我的评论列表
 */
public class ApiMyCommentList extends BaseParamsApi<MyCommentBean> {

    public ApiMyCommentList(HttpOnNextListener<MyCommentBean> listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String,Object> mParamsMap) {
        super(listener, rxAppCompatActivity, mParamsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The whole map is forwarded as the request parameters; this class adds or checks no keys
        // itself.
        return retrofit.create(ApiServices.class)
                .myCommentList(mParamsMap);
    }
}
