/*
 * Connects two views in LoginActivity's layout to its click handlers. The constructor looks up
 * each required view under the source view, keeps a reference to it, and installs a debouncing
 * listener that calls the matching activity method. unbind() later detaches both listeners and
 * drops the references.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296589;

  private View view2131296684;

  /**
   * Searches from the activity's window decor view, so the layout must already be set; otherwise
   * the required-view lookups below fail.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickBack'");
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onClickWeixin'");
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeixin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first call clears target, so a second call throws instead of detaching listeners that
    // are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296589.setOnClickListener(null);
    view2131296589 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
  }
}
