/*
 * Base for requests that carry a parameter map: it forwards the listener and activity to BaseApi
 * and keeps the caller's map for subclasses.
 */
package com.cydalio.khmerdaily.net.api;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

public abstract class BaseParamsApi<T> extends BaseApi<T> {

    public static String SHANGHUI_ID = "coceralId";

    public static String PAGE_NUM = "page";
    public static String PAGE_SIZE = "pageSize";

    protected HashMap<String, Object> mParamsMap = new HashMap<>();

    public BaseParamsApi(HttpOnNextListener<T> listener, RxAppCompatActivity activity, HashMap<String, Object> paramsMap) {
        super(listener, activity);
        // Keeps the reference, not a copy; a null argument replaces the empty default map.
        this.mParamsMap = paramsMap;
    }

}
