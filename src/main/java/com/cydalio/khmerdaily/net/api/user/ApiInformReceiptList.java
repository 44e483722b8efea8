/*
 * Fetches a ReceiptBean through getInformReceiptList on ApiServices. The map given to the
 * constructor goes to BaseParamsApi and is read back as mParamsMap when getObservable builds the
 * call.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.model.bean.ReceiptBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiInformReceiptList extends BaseParamsApi<ReceiptBean> {

    public ApiInformReceiptList(HttpOnNextListener<ReceiptBean> listener, RxAppCompatActivity activity, HashMap<String, Object> hashMap) {
        super(listener, activity, hashMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getInformReceiptList(mParamsMap);
    }
}
