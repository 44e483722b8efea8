/*
 * Requests either the followed-users list or the blocked-users list, both typed as a list of
 * AttentionBean. The type given at construction picks the endpoint, and the same parameter map is
 * sent to whichever one is chosen.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.model.bean.AttentionBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 我的关注列表 or 屏蔽列表
 */
public class ApiMyAttentionList extends BaseParamsApi<List<AttentionBean>> {

    /**
     * 0 selects the follow list; any other value, such as 1, selects the shield list.
     */
    int type;

    public ApiMyAttentionList(HttpOnNextListener<List<AttentionBean>> listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String,Object> mParamsMap,int type) {
        super(listener, rxAppCompatActivity, mParamsMap);
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {

        if (type == 0){
            return retrofit.create(ApiServices.class)
                    .myAttentionList(mParamsMap);
        }
        return retrofit.create(ApiServices.class)
                .myShieldList(mParamsMap);
    }
}
