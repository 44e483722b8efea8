/*
 * Adds nothing to LinearLayout: all three constructors pass straight to the superclass, so its
 * children and layout come entirely from where it is used.
 */
package com.cydalio.khmerdaily.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 任务中心顶部的签到栏
 */
public class SignView extends LinearLayout {

    public SignView(Context context) {
        super(context);
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
