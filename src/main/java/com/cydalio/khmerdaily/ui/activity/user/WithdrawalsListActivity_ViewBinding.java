/*
 * Binds the title TextView of WithdrawalsListActivity and routes iv_nav_back clicks to clickBack
 * through a DebouncingOnClickListener. unbind undoes both and may run only once.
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

public class WithdrawalsListActivity_ViewBinding implements Unbinder {
  private WithdrawalsListActivity target;

  /**
   * Holds the iv_nav_back view so unbind can remove its click listener.
   */
  private View view2131296615;

  @UiThread
  public WithdrawalsListActivity_ViewBinding(WithdrawalsListActivity target) {
    // Searches from the window's decor view, so tv_title and iv_nav_back must both be in the
    // activity's content or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsListActivity_ViewBinding(final WithdrawalsListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'clickBack'");
    view2131296615 = view;
    // Debouncing keeps a quick double tap from calling clickBack twice.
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
    WithdrawalsListActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    view2131296615.setOnClickListener(null);
    view2131296615 = null;
  }
}
