/*
 * Opens an activity by its class, with no extras.
 */
package com.cydalio.khmerdaily.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 跳转工具
 */
public class IntentUtils {

    /**
     * 打开一个页面
     */
    public static void newIntent(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
