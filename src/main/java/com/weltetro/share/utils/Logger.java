/*
 * Writes debug-level messages to the Android log under one fixed tag.
 */
package com.weltetro.share.utils;

import android.util.Log;

/**
 * Log of the share module.
 */
public class Logger {

    private static final String TAG = "share";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
