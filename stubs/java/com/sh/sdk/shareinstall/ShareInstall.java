/**
 * Stand-in for the ShareInstall SDK: there is no attribution service here, so the install
 * parameters come back as an empty JSON object (on the main thread), and no wake-up is ever
 * reported.
 */
package com.sh.sdk.shareinstall;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sh.sdk.shareinstall.listener.AppGetInstallListener;
import com.sh.sdk.shareinstall.listener.AppGetWakeUpListener;

public class ShareInstall {
    private static final ShareInstall sInstance = new ShareInstall();

    private ShareInstall() {
    }

    public static ShareInstall getInstance() {
        return sInstance;
    }

    public void getInstallParams(final AppGetInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetInstallFinish("{}");
            }
        });
    }

    /** No wake-up data can be read without the service, so the listener is not called. */
    public void getWakeUpParams(Intent intent, AppGetWakeUpListener listener) {
    }
}
