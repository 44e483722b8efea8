/*
 * Hands the Application to the base runtime class of the Sonic SDK.
 */
package com.cydalio.khmerdaily.utils;

import android.app.Application;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * The app's runtime for the Sonic engine, built on the application context.
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Application application) {
        super(application);
    }
}
