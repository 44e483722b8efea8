/*
 * Connects MainActivity's bound fields to views. The constructor looks up the container and the
 * tab host as required views under the given root, and the status bar view as optional. unbind
 * clears all three fields and can run only once.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.view.FragmentTabHost;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mTabhost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabhost'", FragmentTabHost.class);
    // Uses plain findViewById, so a layout without this view leaves the field null instead of
    // failing.
    target.mStatusBar = source.findViewById(R.id.fake_status_bar);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;
    target.mTabhost = null;
    target.mStatusBar = null;
  }
}
