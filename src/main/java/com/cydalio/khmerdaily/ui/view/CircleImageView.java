/*
 * Subclasses the circleimageview library's view without changes, giving the app its own class name
 * with the code and XML constructors.
 */
package com.cydalio.khmerdaily.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像, drawn by the circleimageview library.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
