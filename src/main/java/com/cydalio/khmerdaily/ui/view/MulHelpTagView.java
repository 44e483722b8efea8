/*
 * Builds a small centred label on a white rounded background whose border and text share one
 * colour, which setTagColor sets. The label starts in the ZIXUN colour. A Tag value's label and
 * colour are applied separately, through setTagText and setTagColor.
 */
package com.cydalio.khmerdaily.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * 互助圈列表的类型标签：资讯、求助、投票，各用一种颜色的描边和文字
 */
public class MulHelpTagView extends AppCompatTextView {

    /**
     * 标签类型，颜色是ARGB色值
     */
    public enum Tag {
        ZIXUN("资讯", Color.parseColor("#2BBF9A")),
        ASK("求助", Color.parseColor("#FB8C00")),
        VOTE("投票", Color.parseColor("#3F7FE5"));

        private String tag;
        private int color;

        Tag(String tag, int color) {
            this.tag = tag;
            this.color = color;
        }

        public String getTag() {
            return tag;
        }

        public int getColor() {
            return color;
        }
    }

    private GradientDrawable mBackground;

    public MulHelpTagView(Context context) {
        this(context, null);
    }

    public MulHelpTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MulHelpTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are given in dp and turned into pixels with the screen density. At density 2.0 the
        // padding is 8 px left and right and 2 px top and bottom, and the corner radius is 4 px.
        float density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setPadding((int) (4 * density), (int) (1 * density), (int) (4 * density), (int) (1 * density));
        // The drawable must exist before setTagColor runs, because that call sets its stroke.
        mBackground = new GradientDrawable();
        mBackground.setColor(Color.WHITE);
        mBackground.setCornerRadius(2 * density);
        setBackground(mBackground);
        setTagColor(Tag.ZIXUN.getColor());
    }

    public void setTagColor(int color) {
        setTextColor(color);
        // The border is one dp wide, cut down to whole pixels: density 1.5 gives a 1 px stroke and
        // density 3.0 gives a 3 px stroke.
        mBackground.setStroke((int) getResources().getDisplayMetrics().density, color);
    }

    public void setTagText(String text) {
        setText(text);
    }
}
