/*
 * Draws mProgressMax dots spaced evenly round a circle, starting at the top and going clockwise.
 * The first mProgress dots get the lit colour and the rest grey. Each setter triggers a redraw.
 */
package com.cydalio.khmerdaily.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring of dots, one per step of the maximum; the dots up to the progress are lit.
 */
public class CircleDotProgressBar extends View {

    private int mProgressMax = 100;
    private int mProgress;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleDotProgressBar(Context context) {
        super(context);
    }

    public CircleDotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressMax(int progressMax) {
        mProgressMax = progressMax;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative maximum draws nothing, which also keeps the division below from using
        // it.
        if (mProgressMax <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 200 by 100 view, cx is 100 and cy is 50, so dot is 5 and radius is 45, which keeps
        // the outermost dots inside the view.
        float dot = Math.min(cx, cy) / 10f;
        float radius = Math.min(cx, cy) - dot;
        for (int i = 0; i < mProgressMax; i++) {
            // Subtracting π/2 puts dot 0 at the top; with a maximum of 4, the dots fall at the
            // top, right, bottom and left, since y grows downward.
            double angle = 2 * Math.PI * i / mProgressMax - Math.PI / 2;
            // Progress above the maximum lights every dot, and zero or negative progress lights
            // none.
            mPaint.setColor(i < mProgress ? Color.parseColor("#FEC12E") : Color.parseColor("#DDDDDD"));
            canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), dot, mPaint);
        }
    }
}
