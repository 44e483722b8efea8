/*
 * Connects HomeFragment's layout to its fields and click handlers. The constructor looks up each
 * required view by id, assigns it to the matching fragment field, and attaches debouncing click
 * listeners that call the fragment's handler methods. Each clickable view is kept in its own field
 * so unbind can later detach its listener. unbind clears the fragment's view fields and those
 * listeners, and it can run only once.
 */
package com.cydalio.khmerdaily.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.view.NewsRefreshBanner;
import com.cydalio.khmerdaily.ui.view.TabMenuView;
import com.cydalio.khmerdaily.ui.view.VeticalDrawerLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings are already cleared.
     */
    private HomeFragment target;

    /**
     * One field per view that received a click listener, kept only so unbind can remove that
     * listener.
     */
    private View view2131296494;
    private View view2131296585;
    private View view2131296622;
    private View view2131296629;
    private View view2131296697;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the layout or the view has another type.
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        target.mVpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mVpViewpager'", ViewPager.class);
        target.mTmvTabMenu = Utils.findRequiredViewAsType(source, R.id.tmv_tab_menu, "field 'mTmvTabMenu'", TabMenuView.class);
        target.mVdlLayout = Utils.findRequiredViewAsType(source, R.id.vdl_layout, "field 'mVdlLayout'", VeticalDrawerLayout.class);
        target.mLlNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mLlNavigation'", LinearLayout.class);
        target.mLlNavigationNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_navigation_default, "field 'mLlNavigationNoLogin'", LinearLayout.class);
        target.mTvNavigationText = Utils.findRequiredViewAsType(source, R.id.tv_navigation_notify_title, "field 'mTvNavigationText'", TextView.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        // fl_open_box is both a field and a click target, so it is found once, cast into the
        // field, and then given the openBox listener.
        view = Utils.findRequiredView(source, R.id.fl_open_box, "field 'fl_open_box' and method 'openBox'");
        target.fl_open_box = Utils.castView(view, R.id.fl_open_box, "field 'fl_open_box'", FrameLayout.class);
        view2131296494 = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous debounced click
        // has been released on the main thread, so a quick double tap calls openBox only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openBox();
            }
        });
        target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
        target.mRefreshBanner = Utils.findRequiredViewAsType(source, R.id.nrb_refresh_banner, "field 'mRefreshBanner'", NewsRefreshBanner.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClickAdd'");
        view2131296585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shanghui, "method 'onClickShanghui'");
        view2131296622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShanghui();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_vip, "method 'onClickVip'");
        view2131296629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVip();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        view2131296697 = view;
        // Passes the clicked view so the switch in HomeFragment.onClick sees the ll_search id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before any field is cleared, so a second unbind call fails with
        // IllegalStateException instead of clearing twice.
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvSearch = null;
        target.mVpViewpager = null;
        target.mTmvTabMenu = null;
        target.mVdlLayout = null;
        target.mLlNavigation = null;
        target.mLlNavigationNoLogin = null;
        target.mTvNavigationText = null;
        target.mMagicIndicator = null;
        target.fl_open_box = null;
        target.tv_timer = null;
        target.mRefreshBanner = null;

        // Removing the listeners drops their references to the fragment along with the view
        // references.
        view2131296494.setOnClickListener(null);
        view2131296494 = null;
        view2131296585.setOnClickListener(null);
        view2131296585 = null;
        view2131296622.setOnClickListener(null);
        view2131296622 = null;
        view2131296629.setOnClickListener(null);
        view2131296629 = null;
        view2131296697.setOnClickListener(null);
        view2131296697 = null;
    }
}
