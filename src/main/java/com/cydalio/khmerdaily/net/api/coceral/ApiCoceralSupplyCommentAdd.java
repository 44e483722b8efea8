/*
 * Declares the supplyCommentAdd request with a ResEmpty result; getObservable creates an
 * ApiServices proxy from the given Retrofit and sends the constructor's map unchanged.
 */
package com.cydalio.khmerdaily.net.api.coceral;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiCoceralSupplyCommentAdd extends BaseParamsApi<ResEmpty> {

    /**
     * Key names for the map the caller builds; the class does not check that any of them are
     * present before the map is sent.
     */
    public static final String SUPPLYID = "supplyId";
    public final static String PHONE = "phone";
    public final static String PHONE_CODE = "phoneCode";

    public ApiCoceralSupplyCommentAdd(HttpOnNextListener<ResEmpty> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).supplyCommentAdd(mParamsMap);
    }
}
