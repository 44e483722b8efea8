/*
 * Fetches one InviteCodeBean through getAttestationInvite on ApiServices. The constructor still
 * hands a map to BaseParamsApi, while getObservable makes a call that takes no arguments.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.model.bean.InviteCodeBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiGetAttestationInvite extends BaseParamsApi<InviteCodeBean> {

    public ApiGetAttestationInvite(HttpOnNextListener<InviteCodeBean> listener, RxAppCompatActivity activity, HashMap<String, Object> hashMap) {
        super(listener, activity, hashMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getAttestationInvite();
    }
}
