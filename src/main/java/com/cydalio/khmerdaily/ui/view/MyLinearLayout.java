/*
 * Zeroes the top inset before the default handling runs. With fitsSystemWindows, the layout then
 * pads itself for the other insets, such as the soft keyboard at the bottom, but never for the
 * status bar.
 */
package com.cydalio.khmerdaily.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 发布页的根布局：沉浸式状态栏下，顶部由 fake_status_bar 占位，
 * fitsSystemWindows 只留出底部（软键盘）的空间，不再重复留出状态栏的高度。
 */
public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context) {
        this(context, null);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        insets.top = 0;
        return super.fitSystemWindows(insets);
    }
}
