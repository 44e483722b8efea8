/*
 * Reads the status bar height once from the system resources into a single instance made on first
 * use. It also switches an activity's status bar between dark and light text.
 */
package com.cydalio.khmerdaily.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

/**
 * 屏幕尺寸工具：status bar height and the status bar's text colour.
 */
public class ScreenDimenUtil {

    private static ScreenDimenUtil sInstance;

    private int mStatusBarHeight;

    /**
     * Looks the platform dimen up by name; if it is missing, the id is 0 and the height stays 0.
     */
    private ScreenDimenUtil() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            mStatusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
    }

    public static ScreenDimenUtil getInstance() {
        if (sInstance == null) {
            synchronized (ScreenDimenUtil.class) {
                if (sInstance == null) {
                    sInstance = new ScreenDimenUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * 状态栏高度（px）
     */
    public int getStatusBarHeight() {
        return mStatusBarHeight;
    }

    /**
     * 状态栏文字用深色（light 为 true）或浅色，Android 6.0 起有效
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // Below Android 6.0 the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Starts from the current flags so the window's other system UI flags are kept; only
            // the light-status-bar bit is set or cleared.
            int flags = decorView.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
