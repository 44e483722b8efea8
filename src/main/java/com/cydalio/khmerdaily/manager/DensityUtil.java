/*
 * Reads the display width from the given context's resources, measured in pixels rather than dp.
 */
package com.cydalio.khmerdaily.manager;

import android.content.Context;

/**
 * Screen sizes.
 */
public class DensityUtil {

    /**
     * The screen width in pixels.
     */
    public static int getMobileWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
