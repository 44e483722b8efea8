package com.cydalio.khmerdaily.ui.view;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
/** SCRATCH */
public class MyLinearLayout extends LinearLayout {
    public MyLinearLayout(Context c) { super(c); }
    public MyLinearLayout(Context c, AttributeSet a) { super(c, a); }
}
