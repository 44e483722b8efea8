/*
 * Fetches the list of users signed up for an activity through ApiServices.getActivitySignUpList,
 * declaring a List of ActivitySignUserBean as the result. ID holds the same key string,
 * activityId, as the sign-in list request.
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
 * Descri： 獲取活動報名列表
 */

public class ApiFoundActivitySignUpList extends BaseParamsApi<List<ActivitySignUserBean>> {

    //活動ID   ｜活動表主鍵
    public static final String ID = "activityId";

    /**
     * The listener is typed to the list, so it receives all signed-up users in one callback.
     */
    public ApiFoundActivitySignUpList(HttpOnNextListener<List<ActivitySignUserBean>> listener, RxAppCompatActivity appCompatActivity,
                                      HashMap<String, Object> paramsMap) {
        super(listener, appCompatActivity, paramsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The caller's map is passed unchanged, so the ID entry must already be set.
        return retrofit.create(ApiServices.class).getActivitySignUpList(mParamsMap);
    }

}
