/*
 * Shows a short toast through the application context, so the context passed in is not held.
 */
package com.cydalio.khmerdaily.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时间的Toast提示
 */
public class TToast {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
