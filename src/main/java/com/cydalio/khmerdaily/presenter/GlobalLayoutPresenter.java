/*
 * Keeps a global-layout listener attached to the given view from construction until release(). The
 * listener is registered and removed through the view's current ViewTreeObserver. release() also
 * drops both references, so later add or remove calls do nothing.
 */
package com.cydalio.khmerdaily.presenter;

import android.view.View;
import android.view.ViewTreeObserver;

import com.cydalio.khmerdaily.interfaces.GlobalLayoutChangedListener;

/**
 * Watches the global layout of a view for its owner; creating it registers the watch, release()
 * ends it.
 */
public class GlobalLayoutPresenter {

    private GlobalLayoutChangedListener mListener;
    private View mView;
    /**
     * One listener instance is kept, so removeLayoutListener can detach the exact object that
     * addLayoutListener attached.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The watched view's layout passes arrive here; nothing in the app acts on them yet.
        }
    };

    public GlobalLayoutPresenter(GlobalLayoutChangedListener listener, View view) {
        mListener = listener;
        mView = view;
        addLayoutListener();
    }

    public void addLayoutListener() {
        // With a null view, adding and removing the listener are both no-ops.
        if (mView != null) {
            mView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    public void removeLayoutListener() {
        if (mView != null) {
            mView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    /**
     * The listener is removed before mView is cleared; if the order were reversed, the null check
     * would skip the removal and leave the listener attached.
     */
    public void release() {
        removeLayoutListener();
        mView = null;
        mListener = null;
    }
}
