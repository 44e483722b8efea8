/*
 * Requests recommended videos as a List of HomeInfoBean. The map given to BaseParamsApi's
 * constructor is read back through the inherited mParamsMap and sent to
 * ApiServices.getVideoRecommend.
 */
package com.cydalio.khmerdaily.net.api.video;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiVideoRecommend extends BaseParamsApi<List<HomeInfoBean>>{

    /**
     * Map key cid, the same name ApiVideoDetail uses for ARTICLE_ID.
     */
    public static final String CID = "cid";

    public ApiVideoRecommend(HttpOnNextListener<List<HomeInfoBean>> listener, RxAppCompatActivity fragment, HashMap<String, Object> paramsMap) {
        super(listener, fragment,paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getVideoRecommend(mParamsMap);
    }
}
