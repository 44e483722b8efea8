/*
 * Butter Knife binding for `MoneyDetailActivity`. It looks up the title TextView and the back
 * button in the layout, routes back clicks to `clickBack`, and on `unbind` clears those references
 * so the views no longer point at the activity.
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

public class MoneyDetailActivity_ViewBinding implements Unbinder {
  private MoneyDetailActivity target;

  private View ivNavBackView;

  @UiThread
  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyDetailActivity_ViewBinding(final MoneyDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no `tv_title` or it is not a TextView; the quoted string names the
    // field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'clickBack'");
    ivNavBackView = view;
    // Butter Knife's debouncing listener drops extra clicks that arrive before the first one is
    // handled, so a double tap finishes the activity once.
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
    MoneyDetailActivity target = this.target;
    // A second `unbind` finds `target` already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // Removing the listener drops the anonymous class's hold on the activity before the view
    // reference is released.
    ivNavBackView.setOnClickListener(null);
    ivNavBackView = null;
  }
}
