/*
 * Builds its content in code rather than from a layout: a vertical, centred LinearLayout on a
 * fixed background colour, holding a larger title text above a smaller white progress text.
 * setTitleAndProgress fills both texts.
 */
package com.cydalio.khmerdaily.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 阅读奖励提示: a small card with the reward title over a line of progress text.
 */
public class ReadArticleAwaryView extends LinearLayout {

    private TextView mTvTitle;
    private TextView mTvProgress;

    public ReadArticleAwaryView(Context context) {
        this(context, null);
    }

    public ReadArticleAwaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#CC212121"));
        // Ten dp of padding on every side, converted to pixels; at density 3.0 that is 30 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        // The title is added before the progress text, which puts it on top in the vertical order.
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(Color.parseColor("#FEC12E"));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(mTvTitle);
        mTvProgress = new TextView(context);
        mTvProgress.setTextColor(Color.WHITE);
        mTvProgress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(mTvProgress);
    }

    public void setTitleAndProgress(String title, String progress) {
        mTvTitle.setText(title);
        mTvProgress.setText(progress);
    }
}
