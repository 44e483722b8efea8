/*
 * Shows a short toast through the application context kept in MyApplication.
 */
package com.cydalio.khmerdaily.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.cydalio.khmerdaily.MyApplication;

/**
 * Short toasts shown with the application context, so callers need no Context.
 */
public class ToastUtil {

    public static void show(String msg) {
        // Empty text shows nothing, and so does a call made before that context is set.
        if (TextUtils.isEmpty(msg) || MyApplication.mContext == null) {
            return;
        }
        Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
