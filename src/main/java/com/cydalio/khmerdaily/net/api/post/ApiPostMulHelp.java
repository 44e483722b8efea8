/*
 * Publishes a mutual-help post by passing the caller's parameter map unchanged to postMutHelp. The
 * response is a raw BasePageEntity.
 */
package com.cydalio.khmerdaily.net.api.post;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BasePageEntity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 发布互助
 */
public class ApiPostMulHelp extends BaseParamsApi<BasePageEntity> {
    /**
     * Type codes 1 to 3 stand for help, question-and-answer and vote posts. This class never
     * writes them into the map, so only what the caller puts there is sent.
     */
    public static final int TYPE_HELP = 1;
    public static final int TYPE_QA = 2;
    public static final int TYPE_VOTE = 3;

    public ApiPostMulHelp(HttpOnNextListener listener, RxAppCompatActivity context,
                          HashMap<String, Object> paramsMap) {
        super(listener, context, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ApiServices.class).postMutHelp(mParamsMap);
    }
}
