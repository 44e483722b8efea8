/*
 * Describes the request for comments under a supply post, delivered as a plain List of
 * CoceralSupplyCommentBean. Unlike the help-post comment list, it has no page wrapper.
 */
package com.cydalio.khmerdaily.net.api.coceral;

import com.cydalio.khmerdaily.model.bean.coceral.CoceralSupplyCommentBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 供求评论列表 of one supply post.
 */
public class ApiCoceralSupplyCommentList extends BaseParamsApi<List<CoceralSupplyCommentBean>> {

    public ApiCoceralSupplyCommentList(HttpOnNextListener<List<CoceralSupplyCommentBean>> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The post to load comments for is chosen only by the caller's map, which goes unchanged
        // to getCoceralSupplyCommentList.
        return retrofit.create(ApiServices.class).getCoceralSupplyCommentList(mParamsMap);
    }
}
