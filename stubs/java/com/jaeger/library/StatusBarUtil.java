/**
 * Stand-in for the StatusBarUtil library: sets the status bar's colour through the platform's
 * Window calls; the transparent forms let the content run under the bar.
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The colour is set exactly as given. In StatusBarUtil, the two-argument setColor darkens
        // the colour with its default status bar alpha first.
        window.setStatusBarColor(color);
    }

    public static void setTransparent(Activity activity) {
        layUnderStatusBar(activity, Color.TRANSPARENT);
    }

    /** Transparent bar; needOffsetView (if any) is moved down by the bar's height. */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        layUnderStatusBar(activity, Color.TRANSPARENT);
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    /** A translucent black bar of the given alpha (0-255) over the content. */
    public static void setTranslucentForCoordinatorLayout(Activity activity, int statusBarAlpha) {
        layUnderStatusBar(activity, Color.argb(statusBarAlpha, 0, 0, 0));
    }

    private static void layUnderStatusBar(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
