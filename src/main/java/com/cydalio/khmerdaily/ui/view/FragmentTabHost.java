/*
 * Adds no behaviour: both constructors pass straight to the support library's FragmentTabHost, so
 * tab setup and fragment switching work exactly as in that class.
 */
package com.cydalio.khmerdaily.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main screen's bottom tabs: the support library's FragmentTabHost, under the name the
 * layouts and MainActivity use.
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
