/*
 * The constructor sets a layout for every non-content state, so any state can be shown straight
 * away. Each setter swaps one layout and returns this so that calls can be chained, ending with
 * build().
 */
package com.cydalio.khmerdaily.ui.view.loading;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;

import com.cydalio.khmerdaily.R;

/**
 * MultiStateView with the app's state layouts set from the start; the setters replace them one by
 * one and build() puts the view in its loading state.
 */
public class SimpleMultiStateView extends MultiStateView {

    public SimpleMultiStateView(Context context) {
        this(context, null);
    }

    public SimpleMultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleMultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStateLayout(STATE_LOADING, R.layout.new_view_loading);
        setStateLayout(STATE_EMPTY, R.layout.view_empty);
        setStateLayout(STATE_FAIL, R.layout.new_view_retry);
        setStateLayout(STATE_NONET, R.layout.view_nonet);
    }

    /**
     * Replacing a layout drops any view already made from the old one; the new layout is inflated
     * the next time that state is shown.
     */
    public SimpleMultiStateView setLoadingResource(@LayoutRes int layoutId) {
        setStateLayout(STATE_LOADING, layoutId);
        return this;
    }

    public SimpleMultiStateView setEmptyResource(@LayoutRes int layoutId) {
        setStateLayout(STATE_EMPTY, layoutId);
        return this;
    }

    public SimpleMultiStateView setRetryResource(@LayoutRes int layoutId) {
        setStateLayout(STATE_FAIL, layoutId);
        return this;
    }

    public SimpleMultiStateView setNoNetResource(@LayoutRes int layoutId) {
        setStateLayout(STATE_NONET, layoutId);
        return this;
    }

    /**
     * 设置完成，显示加载中
     */
    public SimpleMultiStateView build() {
        // Only shows the loading state; the setters still work after this, because each state view
        // is inflated when it is first shown.
        showLoadingView();
        return this;
    }
}
