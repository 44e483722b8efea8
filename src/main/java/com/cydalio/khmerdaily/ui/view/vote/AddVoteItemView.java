/*
 * A LinearLayout that inflates the vote_item_view_normal layout into itself on creation; the two
 * shorter constructors chain to the three-argument one, so every way of building it inflates the
 * same content.
 */
package com.cydalio.khmerdaily.ui.view.vote;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cydalio.khmerdaily.R;

/**
 * 投票选项
 */

public class AddVoteItemView extends LinearLayout {

    public AddVoteItemView(Context context) {
        this(context, null);
    }

    public AddVoteItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddVoteItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.vote_item_view_normal,this);
    }

}
