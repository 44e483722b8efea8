/*
 * Converts dp to pixels by the system screen density, rounding to nearest: 3 dp at density 1.5
 * gives 4.5 + 0.5, so 5 px.
 */
package com.cydalio.khmerdaily.utils;

import android.content.res.Resources;

/**
 * dp 转 px，按屏幕密度
 */
public class DpUtil {

    public static int dp2px(int dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
