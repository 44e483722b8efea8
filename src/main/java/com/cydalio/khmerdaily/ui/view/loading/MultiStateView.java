/*
 * Keeps two maps keyed by state number: the layout to inflate and the view already made from it.
 * showState finds or inflates the wanted view, then walks all children, showing either that view
 * alone or every child that is not a state view. A state view is inflated into this layout once
 * and then reused. setStateLayout drops a view already made, so the next show of that state
 * inflates the new layout.
 */
package com.cydalio.khmerdaily.ui.view.loading;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows either its own children (the content) or one state view: loading, empty, failure or no
 * network. State views are inflated from their layouts the first time they are shown; tapping the
 * failure or no-network view calls the reload listener.
 */
public class MultiStateView extends FrameLayout {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_FAIL = 3;
    public static final int STATE_NONET = 4;

    /**
     * A missing key reads as 0, which getStateView takes to mean there is no layout for that
     * state.
     */
    private final SparseIntArray mLayoutIds = new SparseIntArray();
    private final SparseArray<View> mStateViews = new SparseArray<>();
    private onReLoadlistener mOnReLoadlistener;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface onReLoadlistener {
        void onReload();
    }

    public void setonReLoadlistener(onReLoadlistener listener) {
        mOnReLoadlistener = listener;
    }

    /**
     * Sets the layout shown in a state; a view already made for that state is dropped.
     */
    protected void setStateLayout(int state, @LayoutRes int layoutId) {
        mLayoutIds.put(state, layoutId);
        View old = mStateViews.get(state);
        if (old != null) {
            removeView(old);
            mStateViews.remove(state);
        }
    }

    public void showContent() {
        showState(STATE_CONTENT);
    }

    public void showLoadingView() {
        showState(STATE_LOADING);
    }

    public void showEmptyView() {
        showState(STATE_EMPTY);
    }

    public void showErrorView() {
        showState(STATE_FAIL);
    }

    public void showNoNetView() {
        showState(STATE_NONET);
    }

    private void showState(int state) {
        // Asking for a state view may inflate it and add it as a child, so this has to happen
        // before the loop over the children.
        View stateView = state == STATE_CONTENT ? null : getStateView(state);
        // With no layout for the state, the content stays on screen.
        if (state != STATE_CONTENT && stateView == null) {
            state = STATE_CONTENT;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // indexOfValue compares by reference and searches linearly, so each child costs one
            // scan of the state views.
            boolean isStateView = mStateViews.indexOfValue(child) >= 0;
            if (state == STATE_CONTENT) {
                // Content means every child that is not a state view, so all children added in XML
                // show together.
                child.setVisibility(isStateView ? View.GONE : View.VISIBLE);
            } else {
                child.setVisibility(child == stateView ? View.VISIBLE : View.GONE);
            }
        }
    }

    private View getStateView(int state) {
        View view = mStateViews.get(state);
        if (view == null) {
            int layoutId = mLayoutIds.get(state);
            if (layoutId == 0) {
                return null;
            }
            // Inflated with this view as parent for its layout params but not attached; it is
            // added below as the last child, so it draws above the content.
            view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            // Only the failure and no-network views get the reload tap. The listener is read at
            // click time, so setting it later still works.
            if (state == STATE_FAIL || state == STATE_NONET) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnReLoadlistener != null) {
                            mOnReLoadlistener.onReload();
                        }
                    }
                });
            }
            mStateViews.put(state, view);
            addView(view);
        }
        return view;
    }
}
