/*
 * Wires a SharePicApprenticeActivity to its layout. The title field is filled from source, and the
 * back, tv_wc and tv_wcM views each get a click listener that passes the clicked view to the
 * single OnClick method, which switches on its id. Each clickable view is kept in a field so
 * unbind can remove its listener.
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

public class SharePicApprenticeActivity_ViewBinding implements Unbinder {
  private SharePicApprenticeActivity target;

  private View view2131296615;

  private View view2131297289;

  private View view2131297290;

  @UiThread
  public SharePicApprenticeActivity_ViewBinding(SharePicApprenticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePicApprenticeActivity_ViewBinding(final SharePicApprenticeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if tv_title is missing from source or is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'OnClick'");
    view2131296615 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so one quick double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wc, "method 'OnClick'");
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wcM, "method 'OnClick'");
    view2131297290 = view;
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
    SharePicApprenticeActivity target = this.target;
    // A second unbind finds target null and throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
  }
}
