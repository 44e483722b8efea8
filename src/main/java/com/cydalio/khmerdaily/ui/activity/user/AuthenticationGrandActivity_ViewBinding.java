/*
 * Fills AuthenticationGrandActivity's title, value and list fields from the layout, and routes
 * clicks on the back icon to onBack. findRequiredViewAsType fails when an id is missing or has the
 * wrong type, naming the field in its message. unbind nulls the fields and detaches the back
 * listener, and a second call throws IllegalStateException.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

/**
 * Wires the title, value, record list and back button of the attestation value screen.
 */
public class AuthenticationGrandActivity_ViewBinding implements Unbinder {
    private AuthenticationGrandActivity target;

    private View viewNavBack;

    @UiThread
    public AuthenticationGrandActivity_ViewBinding(AuthenticationGrandActivity target) {
        // With no view given, lookups run against the window's decor view, covering the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationGrandActivity_ViewBinding(final AuthenticationGrandActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_auNum = Utils.findRequiredViewAsType(source, R.id.tv_auNum, "field 'tv_auNum'", TextView.class);
        target.rc_grand = Utils.findRequiredViewAsType(source, R.id.rc_grand, "field 'rc_grand'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onBack'");
        viewNavBack = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap calls onBack only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationGrandActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind fails the check above.
        this.target = null;

        target.tv_title = null;
        target.tv_auNum = null;
        target.rc_grand = null;

        // Detaching the listener stops the back icon from calling into the activity after
        // unbinding.
        viewNavBack.setOnClickListener(null);
        viewNavBack = null;
    }
}
