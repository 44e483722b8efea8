/*
 * Fetches the detail of one comment as a CommentDetailBean, choosing between two ApiServices
 * endpoints. The constructor fixes the choice through isMutualHelp, and getObservable then sends
 * the same parameter map to whichever endpoint that flag selects.
 */
package com.cydalio.khmerdaily.net.api;

import com.cydalio.khmerdaily.model.bean.CommentDetailBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiGetCommentViewByCommentId extends BaseParamsApi<CommentDetailBean> {

    private boolean isMutualHelp;

    public ApiGetCommentViewByCommentId(HttpOnNextListener<CommentDetailBean> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap, boolean isMutualHelp) {
        super(listener, activity, paramsMap);
        this.isMutualHelp = isMutualHelp;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ApiServices api = retrofit.create(ApiServices.class);
        // With isMutualHelp true the map goes to getCommentMutualHelpViewByCommentId, and with
        // false it goes to getCommentViewByCommentId.
        return isMutualHelp ? api.getCommentMutualHelpViewByCommentId(mParamsMap) : api.getCommentViewByCommentId(mParamsMap);
    }
}
