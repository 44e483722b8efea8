/*
 * Fetches a list of AuQuestionBean. The map given to the constructor goes to BaseParamsApi, and
 * getObservable passes the inherited mParamsMap to getAttestationHelp on ApiServices.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.model.bean.AuQuestionBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiAuQuestionList extends BaseParamsApi<List<AuQuestionBean>> {

    public ApiAuQuestionList(HttpOnNextListener<List<AuQuestionBean>> listener, RxAppCompatActivity activity, HashMap<String, Object> hashMap) {
        super(listener, activity, hashMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).getAttestationHelp(mParamsMap);
    }
}
