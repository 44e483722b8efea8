/*
 * Fetches the task list, typed as a list of TaskBean.GyrwBean, from the getCustomtaskList endpoint
 * of ApiServices.
 */
package com.cydalio.khmerdaily.net.api.user;

import com.cydalio.khmerdaily.model.bean.TaskBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 任务列表
 */
public class ApiTaskList extends BaseParamsApi<List<TaskBean.GyrwBean>> {

    public ApiTaskList(HttpOnNextListener<List<TaskBean.GyrwBean>> listener, RxAppCompatActivity rxAppCompatActivity,
                       HashMap<String, Object> mParamsMap) {
        super(listener, rxAppCompatActivity, mParamsMap);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The endpoint takes no arguments, so the request is the same for any map passed to the
        // constructor.
        return retrofit.create(ApiServices.class)
                .getCustomtaskList();
    }
}
