/*
 * Sizes a FrameLayout to a width:height ratio read from XML attributes. After the normal measure,
 * it derives the side that measured zero, or else the side that is not fixed, and measures again
 * with exact specs.
 */
package com.cydalio.khmerdaily.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cydalio.khmerdaily.R;

public class AspectRatioFrameLayout extends FrameLayout{
    private int mWRatio;
    private int mHRatio;
    /**
     * Set to 1 to keep the width or 2 to keep the height. Any other value keeps the normal
     * measurement when both sides are non-zero.
     */
    private int mRatioFixed;
    private float mAspectRatio;
    private static final int FIXED_WIDTH=1;
    private static final int FIXED_HEIGHT=2;
    public AspectRatioFrameLayout(Context context) {
        this(context,null);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameLayout);
        // Each ratio defaults to 1, giving a square, and the fixed side to the width.
        mWRatio=a.getInteger(R.styleable.AspectRatioFrameLayout_aspect_w_ratio,1);
        mHRatio=a.getInteger(R.styleable.AspectRatioFrameLayout_aspect_h_ratio,1);
        mRatioFixed=a.getInteger(R.styleable.AspectRatioFrameLayout_aspect_fixed,FIXED_WIDTH);
        a.recycle();
        // Example: ratios 16 and 9 give about 1.778.
        mAspectRatio = mWRatio*1.0f/mHRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 精确测量这里需要使用EXACTLY
        if( mAspectRatio == 0 ) {
            return;
        }
        int width=getMeasuredWidth();
        int height=getMeasuredHeight();
        if(width==0&&height==0){
            throw new IllegalStateException("至少确认宽高中任一边的值");
        }else if(width==0||height==0){
            // Example: height 900 at 16:9 gives width (int)(900 × 1.778) = 1600.
            if(width==0){
                width= (int)(height*1.0f*mAspectRatio);
            }else{
                height=(int)(width*1.0f/mAspectRatio);
            }
        }else{
            if(mRatioFixed==FIXED_WIDTH){
                // Example: width 1080 at 16:9 gives height (int)(1080 / 1.7778) = 607, because the
                // cast truncates.
                height=(int)(width*1.0f/mAspectRatio);
            }else if(mRatioFixed==FIXED_HEIGHT){
                width=(int)(height*1.0f*mAspectRatio);
            }else{
                return;
            }
        }

        // Measuring again with EXACTLY specs makes the children lay out at the final ratio-based
        // size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
