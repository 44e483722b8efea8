/*
 * Declares the banner-list request with a BannerListBean result; getObservable creates an
 * ApiServices proxy from the given Retrofit and sends the constructor's map to getBannerList.
 */
package com.cydalio.khmerdaily.net.api.banner;

import com.cydalio.khmerdaily.model.bean.banner.BannerListBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiBannerList extends BaseParamsApi<BannerListBean> {

    /**
     * A public key name a caller can use when filling the map; this class never reads it.
     */
    public static String CODE = "code";

    public ApiBannerList(HttpOnNextListener<BannerListBean> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getBannerList(mParamsMap);
    }
}
