/*
 * Connects GuideActivity's pager, indicator and go button to their views and routes go-button
 * clicks to onClickTvGo; unbind reverses every assignment and may run only once, after
 * construction.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;
  private View tvGoView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing or the view has the wrong type, so a
    // layout change shows up when the activity binds.
    target.mVpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'mVpViewPager'", ViewPager.class);
    target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mCircleIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'mTvGo' and method 'onClickTvGo'");
    target.mTvGo = Utils.castView(view, R.id.tv_go, "field 'mTvGo'", TextView.class);
    // The go-button view is kept separately so unbind can remove its listener after the target's
    // fields are nulled.
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvGo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpViewPager = null;
    target.mCircleIndicator = null;
    target.mTvGo = null;

    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
