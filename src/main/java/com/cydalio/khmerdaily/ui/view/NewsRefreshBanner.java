/*
 * Sets the count text, makes the view visible and schedules a hide SHOW_TIME milliseconds later on
 * the view's own message queue.
 */
package com.cydalio.khmerdaily.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 下拉刷新后的提示条: shows how many items a refresh brought, then hides itself.
 */
public class NewsRefreshBanner extends TextView {

    private static final long SHOW_TIME = 2000;

    private final Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            setVisibility(View.GONE);
        }
    };

    public NewsRefreshBanner(Context context) {
        super(context);
    }

    public NewsRefreshBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(int count) {
        setText("为您推荐了" + count + "条新内容");
        setVisibility(View.VISIBLE);
        // Dropping the pending hide first means a second show() within two seconds restarts the
        // full two-second wait instead of hiding early.
        removeCallbacks(mHideTask);
        postDelayed(mHideTask, SHOW_TIME);
    }
}
