/*
 * Sends a like through requestAddLikes. When the response envelope is mapped in call, it keeps the
 * envelope's status name so the caller can read it through getMsg.
 */
package com.cydalio.khmerdaily.net.api.news;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseResultEntity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 用户点赞
 */
public class ApiUserDoLike extends BaseParamsApi<String> {
    private String type;
    /**
     * Starts as an empty string so getMsg does not return null before any response has been
     * mapped.
     */
    String mMsg = "";

    /**
     * 点赞
     *
     * @param listener
     * @param context
     * @param paramsMap
     */
    public ApiUserDoLike(HttpOnNextListener<String> listener, RxAppCompatActivity context,
                         HashMap<String, Object> paramsMap) {
        super(listener, context, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).requestAddLikes(mParamsMap);
    }

    @Override
    public String call(BaseResultEntity<String> baseResultEntity) {
        // Runs the base mapping first. If super.call throws, the next line is skipped and mMsg
        // keeps its previous value.
        String result = super.call(baseResultEntity);
        mMsg = baseResultEntity.getStatus_name();
        return result;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }
}
