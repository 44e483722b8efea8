/*
 * Fetches one of three per-user lists (reading history, collections or likes), all typed as a list
 * of MyListBean. The type passed in picks the endpoint, and the same parameter map is sent to it.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.model.bean.MyListBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 历史记录 or 收藏 or 点赞
 */
public class ApiMyList extends BaseParamsApi<List<MyListBean>> {

    /**
     * 1 means collections and 2 means likes; any other value, for example 0, falls through to the
     * reading history list.
     */
    private int type;
    public ApiMyList(HttpOnNextListener<List<MyListBean>> listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String,Object> mParamsMap,int type) {
        super(listener, rxAppCompatActivity, mParamsMap);
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        if (type == 1){
            return retrofit.create(ApiServices.class)
                    .myCollectList(mParamsMap);
        }else if (type == 2){
            return retrofit.create(ApiServices.class)
                    .myLikeList(mParamsMap);
        }
        return retrofit.create(ApiServices.class)
                .myReadList(mParamsMap);
    }


}
