/*
 * Gives every item the same right and bottom offsets, converted from dp in the constructor. onDraw
 * fills those gaps with the paint colour beneath the items. setOnlySetItemOffsetsButNoDraw keeps
 * the spacing but skips the painting.
 */
package com.cydalio.khmerdaily.ui.view.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap to the right of and below every item of a list or grid, drawn in one colour unless only the
 * offsets are wanted.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mDividerWidth;
    private final int mDividerHeight;
    private boolean mOnlySetItemOffsetsButNoDraw;

    /**
     * @param color         colour of the gaps
     * @param dividerWidth  gap right of an item, in dp
     * @param dividerHeight gap below an item, in dp
     */
    public ItemDecoration(Context context, int color, float dividerWidth, float dividerHeight) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounded to the nearest pixel: 1 dp at density 2.75 is 2.75 + 0.5 = 3.25, which gives 3
        // px.
        mDividerWidth = (int) (dividerWidth * density + 0.5f);
        mDividerHeight = (int) (dividerHeight * density + 0.5f);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
    }

    public void setOnlySetItemOffsetsButNoDraw(boolean onlySetItemOffsetsButNoDraw) {
        mOnlySetItemOffsetsButNoDraw = onlySetItemOffsetsButNoDraw;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // There is no left or top offset, so the first column and the first row sit against the
        // list's edges.
        outRect.set(0, 0, mDividerWidth, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOnlySetItemOffsetsButNoDraw) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int right = child.getRight() + params.rightMargin;
            // Margins are added so the strips start just outside the item's margin box. The right
            // strip runs down to bottom plus the divider height, so it also fills the corner
            // square that the bottom strip, which ends at right, leaves out.
            int bottom = child.getBottom() + params.bottomMargin;
            //右边
            c.drawRect(right, child.getTop() - params.topMargin, right + mDividerWidth, bottom + mDividerHeight, mPaint);
            //下边
            c.drawRect(child.getLeft() - params.leftMargin, bottom, right, bottom + mDividerHeight, mPaint);
        }
    }
}
