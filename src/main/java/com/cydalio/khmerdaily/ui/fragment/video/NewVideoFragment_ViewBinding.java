/*
 * Sets NewVideoFragment's views from the layout and wires three clickable views to its openBox,
 * onClickSearch and onClickAdd methods. The constructor is marked to run on the main thread.
 * unbind reverses it: it nulls each field, clears each listener so the views stop holding the
 * fragment, and nulls the target so a second unbind throws.
 */
package com.cydalio.khmerdaily.ui.fragment.video;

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
import com.cydalio.khmerdaily.ui.view.TabMenuView;
import com.cydalio.khmerdaily.ui.view.VeticalDrawerLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Connects NewVideoFragment's fields and click handlers to its layout, and keeps each clicked view
 * so unbind can remove its listener.
 */
public class NewVideoFragment_ViewBinding implements Unbinder {
  private NewVideoFragment target;

  /**
   * The clicked views are kept here as well as in the fragment's fields, because tv_add has no
   * field at all and unbind still has to clear its listener.
   */
  private View viewOpenBox;

  private View viewSearch;

  private View viewAdd;

  @UiThread
  public NewVideoFragment_ViewBinding(final NewVideoFragment target, View source) {
    this.target = target;

    View view;
    target.mTmvTabMenu = Utils.findRequiredViewAsType(source, R.id.tmv_tab_menu, "field 'mTmvTabMenu'", TabMenuView.class);
    target.mVdlLayout = Utils.findRequiredViewAsType(source, R.id.vdl_layout, "field 'mVdlLayout'", VeticalDrawerLayout.class);
    target.tv_timer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tv_timer'", TextView.class);
    // The description string only goes into the exception thrown when the id is missing; castView
    // then throws if the view is not a FrameLayout.
    view = Utils.findRequiredView(source, R.id.fl_open_box, "field 'fl_open_box' and method 'openBox'");
    target.fl_open_box = Utils.castView(view, R.id.fl_open_box, "field 'fl_open_box'", FrameLayout.class);
    viewOpenBox = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread has handled its posted re-enable, so a quick double tap runs openBox once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBox();
      }
    });
    target.mLlNavigationNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_navigation_default, "field 'mLlNavigationNoLogin'", LinearLayout.class);
    target.mLlNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mLlNavigation'", LinearLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mVpViewpager'", ViewPager.class);
    target.mTvNavigationText = Utils.findRequiredViewAsType(source, R.id.tv_navigation_notify_title, "field 'mTvNavigationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClickSearch'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    // tv_add is looked up only to wire its click to onClickAdd; the fragment keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClickAdd'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTmvTabMenu = null;
    target.mVdlLayout = null;
    target.tv_timer = null;
    target.fl_open_box = null;
    target.mLlNavigationNoLogin = null;
    target.mLlNavigation = null;
    target.mMagicIndicator = null;
    target.mVpViewpager = null;
    target.mTvNavigationText = null;
    target.mTvSearch = null;

    // These views are never null here, because the constructor always sets them; clearing the
    // listeners drops their references to the fragment.
    viewOpenBox.setOnClickListener(null);
    viewOpenBox = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
