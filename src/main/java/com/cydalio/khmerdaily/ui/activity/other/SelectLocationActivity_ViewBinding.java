/*
 * Connects SelectLocationActivity's title and list fields and sends clicks on the back icon and
 * the current-city view to the activity's OnClick method. The two clicked views are kept in fields
 * so unbind can detach their listeners. unbind also clears the activity's view fields and throws
 * if called a second time.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  /**
   * View found for iv_nav_back, kept so unbind can remove its click listener.
   */
  private View view2131296615;

  /**
   * View found for tv_nowCity, kept for the same reason.
   */
  private View view2131297188;

  @UiThread
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rc_cityList = Utils.findRequiredViewAsType(source, R.id.rc_cityList, "field 'rc_cityList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'OnClick'");
    view2131296615 = view;
    // The debouncing listener passes a click to doClick and ignores repeats that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nowCity, "method 'OnClick'");
    view2131297188 = view;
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
    SelectLocationActivity target = this.target;
    // A second unbind finds target already null and throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rc_cityList = null;

    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
  }
}
