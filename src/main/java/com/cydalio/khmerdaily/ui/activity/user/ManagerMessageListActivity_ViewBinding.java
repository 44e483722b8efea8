/*
 * Binds ManagerMessageListActivity's views for ButterKnife. It fills tv_handle, tabLayout and
 * viewpager from the layout, routes tv_handle clicks to onHandle and the back button to onBack.
 * unbind undoes all of this.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class ManagerMessageListActivity_ViewBinding implements Unbinder {
    private ManagerMessageListActivity target;

    private View handleView;
    private View navBackView;

    @UiThread
    public ManagerMessageListActivity_ViewBinding(ManagerMessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerMessageListActivity_ViewBinding(final ManagerMessageListActivity target, View source) {
        this.target = target;

        View view;
        // tv_handle is both a field and a click source, so it is looked up once, cast to TextView
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_handle, "field 'tv_handle' and method 'onHandle'");
        target.tv_handle = Utils.castView(view, R.id.tv_handle, "field 'tv_handle'", TextView.class);
        // Kept so unbind can remove this listener later.
        handleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHandle();
            }
        });

        // The tab strip and the pager must exist in the layout with these types, or binding
        // throws.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);

        // The back button only receives a listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onBack'");
        navBackView = view;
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
        ManagerMessageListActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_handle = null;
        target.tabLayout = null;
        target.viewpager = null;

        // Removing the listeners drops the references that would otherwise keep the activity
        // alive.
        handleView.setOnClickListener(null);
        handleView = null;
        navBackView.setOnClickListener(null);
        navBackView = null;
    }
}
