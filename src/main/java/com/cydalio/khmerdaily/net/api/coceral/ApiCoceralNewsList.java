/*
 * Describes the request for one chamber's news. The reply uses the same BasePageEntity of
 * HomeInfoBean as the main news list, so one feed entry type serves both.
 */
package com.cydalio.khmerdaily.net.api.coceral;

import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.zhxu.library.api.BasePageEntity;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 商汇资讯列表: news of one chamber (SHANGHUI_ID), paged.
 */
public class ApiCoceralNewsList extends BaseParamsApi<BasePageEntity<HomeInfoBean>> {

    public ApiCoceralNewsList(HttpOnNextListener<BasePageEntity<HomeInfoBean>> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Whatever chamber key the caller set goes through unchanged. This class adds nothing
        // before calling getCoceralNewsList.
        return retrofit.create(ApiServices.class).getCoceralNewsList(mParamsMap);
    }
}
