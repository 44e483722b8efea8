/*
 * Butter Knife binding for `MyAttentionListActivity`. It injects the header action, tab strip and
 * pager into the activity's fields and wires the back button to `onBack`. On `unbind` it nulls
 * those fields and detaches the click listener, and it refuses to run twice.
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

public class MyAttentionListActivity_ViewBinding implements Unbinder {
  private MyAttentionListActivity target;

  private View ivNavBackView;

  @UiThread
  public MyAttentionListActivity_ViewBinding(MyAttentionListActivity target) {
    // Resolves views from the window's decor view, so binding must happen after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionListActivity_ViewBinding(final MyAttentionListActivity target, View source) {
    this.target = target;

    View view;
    // Each `findRequiredViewAsType` call fails with an exception naming the field if the id is
    // missing or has another type.
    target.tv_handle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tv_handle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The back button is kept only in this binding, not in the activity, so `unbind` can remove
    // its listener later.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onBack'");
    ivNavBackView = view;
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
    MyAttentionListActivity target = this.target;
    // Clearing `target` first marks the binding as used; a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_handle = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Detaching the listener breaks the reference from the view back to the activity before both
    // are released.
    ivNavBackView.setOnClickListener(null);
    ivNavBackView = null;
  }
}
