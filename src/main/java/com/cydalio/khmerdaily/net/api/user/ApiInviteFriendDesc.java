/*
 * Wraps the invite-friend description request: the caller's parameter map goes to BaseParamsApi,
 * and getObservable sends it to the getInviteFriendDesc endpoint of ApiServices with the reply
 * typed as ResInviteFriendDesc.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.cydalio.khmerdaily.net.bean.money.ResInviteFriendDesc;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 邀请好友描述
 */
public class ApiInviteFriendDesc extends BaseParamsApi<ResInviteFriendDesc> {

    public ApiInviteFriendDesc(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity, HashMap<String, Object> mParamsMap) {
        super(listener, rxAppCompatActivity, mParamsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit.create builds an ApiServices proxy on each call, and the map is passed through
        // as is.
        return retrofit.create(ApiServices.class)
                .getInviteFriendDesc(mParamsMap);
    }
}
