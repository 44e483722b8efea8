/*
 * Sends the open-chest request through HttpManager with ApiUserChest and reports success to an
 * OpenBoxListener.
 */
package com.cydalio.khmerdaily.utils;

import com.cydalio.khmerdaily.interfaces.OpenBoxListener;
import com.cydalio.khmerdaily.net.api.user.task.ApiUserChest;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

/**
 * 任务相关的请求
 */
public class TaskUtils {

    /**
     * 开宝箱: the listener is told only when the server opened the chest; ApiUserChest shows the
     * failures itself.
     */
    public static void chest(BaseActivity activity, final OpenBoxListener listener) {
        // onNext runs only for a successful reply; the reply body is empty, so the listener gets
        // no data.
        ApiUserChest apiUserChest = new ApiUserChest(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                if (listener != null) {
                    listener.onOpenBoxResult();
                }
            }
        }, activity);
        // Returns at once; the listener is called later, when the reply arrives.
        HttpManager.getInstance().doHttpDeal(apiUserChest);
    }
}
