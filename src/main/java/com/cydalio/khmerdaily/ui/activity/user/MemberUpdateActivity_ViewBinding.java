/*
 * Binds MemberUpdateActivity for ButterKnife. The constructor stores tv_title and attaches a click
 * listener to the back button and to each of the three upgrade rows. Every listener calls OnClick
 * with the tapped view, so its switch can choose by id. The four views are kept in fields so
 * unbind can later clear the title field and remove every listener.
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

public class MemberUpdateActivity_ViewBinding implements Unbinder {
    private MemberUpdateActivity target;

    private View navBackView;
    private View upQyView;
    private View upGoldView;
    private View upShView;

    @UiThread
    public MemberUpdateActivity_ViewBinding(MemberUpdateActivity target) {
        // Uses the decor view, so the content layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberUpdateActivity_ViewBinding(final MemberUpdateActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        View view;
        // The back button also goes through OnClick rather than a separate method, matching the
        // iv_nav_back case there.
        view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'OnClick'");
        navBackView = view;
        // Debouncing drops clicks that follow too quickly, so a double tap opens only one upgrade
        // screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        // Each row view is kept in its own field only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.rl_upQY, "method 'OnClick'");
        upQyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_upGold, "method 'OnClick'");
        upGoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_upSH, "method 'OnClick'");
        upShView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberUpdateActivity target = this.target;
        // Throws on a repeated unbind instead of failing on already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;

        // Removing each listener releases its reference to the activity.
        navBackView.setOnClickListener(null);
        navBackView = null;
        upQyView.setOnClickListener(null);
        upQyView = null;
        upGoldView.setOnClickListener(null);
        upGoldView = null;
        upShView.setOnClickListener(null);
        upShView = null;
    }
}
