/*
 * Fetches the list of users signed in to an activity through ApiServices.getActivitySignInList.
 * The result is declared as a List of ActivitySignUserBean. ID names the map key callers fill with
 * the activity's key.
 */
package com.cydalio.khmerdaily.net.api.found;

import com.cydalio.khmerdaily.model.bean.coceral.ActivitySignUserBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Descri： 活動簽到列表
 */

public class ApiFoundActivitySignInList extends BaseParamsApi<List<ActivitySignUserBean>> {

    //活動ID   ｜活動表主鍵
    public static final String ID = "activityId";

    /**
     * The listener's type matches the base class's generic argument, so it receives the whole list
     * in one callback.
     */
    public ApiFoundActivitySignInList(HttpOnNextListener<List<ActivitySignUserBean>> listener, RxAppCompatActivity appCompatActivity,
                                      HashMap<String, Object> paramsMap) {
        super(listener, appCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The value under ID is sent as the caller set it; this class adds no other parameters.
        return retrofit.create(ApiServices.class).getActivitySignInList(mParamsMap);
    }

}
