/**
 * Stand-in for the OpenInstall SDK: there is no attribution service here, so an install reports
 * no channel and no data (on the main thread), and no wake-up is ever reported.
 */
package com.fm.openinstall;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    public static void getInstall(final AppInstallAdapter adapter) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always reports an empty channel and empty data. The real SDK instead fetches the
                // install's attribution from its service.
                adapter.onInstall(new AppData("", ""));
            }
        });
    }

    /** No wake-up data can be read without the service, so the adapter is not called. */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
    }
}
