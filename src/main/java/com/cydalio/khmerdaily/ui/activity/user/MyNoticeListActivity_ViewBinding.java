/*
 * Fills the three view fields of MyNoticeListActivity from the layout and makes the back button
 * call onBack. unbind nulls those fields and removes the listener. A lookup throws, naming the
 * field or method, if the id is missing or the view is of another type.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyNoticeListActivity_ViewBinding implements Unbinder {
  private MyNoticeListActivity target;

  /**
   * The back button has no field in the activity, so this reference exists only so that unbind can
   * remove its listener.
   */
  private View ivNavBackView;

  @UiThread
  public MyNoticeListActivity_ViewBinding(MyNoticeListActivity target) {
    // Searching from the decor view requires the activity's content layout to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNoticeListActivity_ViewBinding(final MyNoticeListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rc_myMessage = Utils.findRequiredViewAsType(source, R.id.rc_myMessage, "field 'rc_myMessage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onBack'");
    ivNavBackView = view;
    // A debouncing listener ignores a second click that arrives before the main thread re-enables
    // clicks, so a double tap calls onBack once.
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
    MyNoticeListActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so code that still uses them must run
    // before unbind.
    target.tv_title = null;
    target.mRefreshLayout = null;
    target.rc_myMessage = null;

    // The anonymous listener references the activity, so it is removed to keep the view from
    // holding the activity.
    ivNavBackView.setOnClickListener(null);
    ivNavBackView = null;
  }
}
