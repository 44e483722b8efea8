/*
 * Replaces ProgressBar's own drawing: onDraw paints a track circle and a progress arc that starts
 * at the top, then optionally a lightning shape and a percentage text in the centre. Everything is
 * sized from the view's smaller side. The two setters only flip a flag and invalidate, so a change
 * shows on the next draw.
 */
package com.cydalio.khmerdaily.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 阅读进度圆环: the bar's progress drawn as a ring, with a lightning mark in the middle while
 * charging, or the progress percentage as text.
 */
public class RoundProgressBar extends ProgressBar {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mOval = new RectF();
    private Path mIconPath = new Path();
    private boolean mShowChargingIcon;
    private boolean mShowElectriText = true;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(false);
    }

    public void setShowChargingIcon(boolean show) {
        mShowChargingIcon = show;
        invalidate();
    }

    public void setShowElectriText(boolean show) {
        mShowElectriText = show;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // For a 100 x 80 view, size is 80, stroke is 8 and radius is 32, so the ring's outer edge
        // sits 4 px inside the view.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2 - stroke;
        // The style is set again on every draw because the previous draw left the shared paint in
        // FILL.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(Color.parseColor("#FEC12E"));
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The sweep goes clockwise from twelve o'clock: progress 30 of max 100 gives 108 degrees.
        canvas.drawArc(mOval, -90, 360f * getProgress() / getMax(), false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        if (mShowChargingIcon) {
            // The icon is built from u, a third of the radius, so it reaches 1.5u above and below
            // the centre, which is half the radius each way.
            float u = radius / 3;
            mIconPath.reset();
            mIconPath.moveTo(cx + u * 0.3f, cy - u * 1.5f);
            mIconPath.lineTo(cx - u, cy + u * 0.2f);
            mIconPath.lineTo(cx, cy + u * 0.2f);
            mIconPath.lineTo(cx - u * 0.3f, cy + u * 1.5f);
            mIconPath.lineTo(cx + u, cy - u * 0.2f);
            mIconPath.lineTo(cx, cy - u * 0.2f);
            mIconPath.close();
            canvas.drawPath(mIconPath, mPaint);
        }
        if (mShowElectriText) {
            mPaint.setTextSize(radius / 2);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Integer maths floors the percentage: progress 2 of max 3 shows 66%. The baseline
            // sits a sixth of the radius below the centre so that the text looks vertically
            // centred.
            canvas.drawText(getProgress() * 100 / getMax() + "%", cx, cy + radius / 6, mPaint);
        }
    }
}
