/**
 * Stand-in for VasSonic's SonicRuntime: the base of the app's runtime (SonicRuntimeImpl), holding
 * the application context. The pass-through engine asks nothing else of it.
 */
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {
    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
