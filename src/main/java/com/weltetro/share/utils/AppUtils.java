/*
 * Looks a package up in the PackageManager: a name it knows means installed, and
 * NameNotFoundException means not. A null or empty name is answered false without asking the
 * PackageManager.
 */
package com.weltetro.share.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Questions about the apps installed on the device.
 */
public class AppUtils {

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
