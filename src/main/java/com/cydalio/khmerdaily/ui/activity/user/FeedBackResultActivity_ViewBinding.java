/*
 * Connects FeedBackResultActivity to its layout for ButterKnife. The constructor looks up the
 * title and reply TextViews by id, stores them in the activity's fields and wires the back button
 * to clickBack. unbind reverses this once.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class FeedBackResultActivity_ViewBinding implements Unbinder {
    private FeedBackResultActivity target;

    private View navBackView;

    @UiThread
    public FeedBackResultActivity_ViewBinding(FeedBackResultActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackResultActivity_ViewBinding(final FeedBackResultActivity target, View source) {
        this.target = target;

        // A required lookup throws an exception naming the field if the id is absent or has the
        // wrong type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.tv_resultContent = Utils.findRequiredViewAsType(source, R.id.tv_resultContent, "field 'tv_resultContent'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'clickBack'");
        navBackView = view;
        // The debouncing listener drops clicks that follow too quickly, so a fast double tap calls
        // clickBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackResultActivity target = this.target;
        // A second unbind call throws instead of clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.tv_resultContent = null;

        // Removing the listener drops its reference to the activity.
        navBackView.setOnClickListener(null);
        navBackView = null;
    }
}
