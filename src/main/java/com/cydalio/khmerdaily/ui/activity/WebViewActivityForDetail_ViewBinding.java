/*
 * Binds the annotated fields of WebViewActivityForDetail to views in its layout and routes back
 * button clicks to onBack. unbind later clears those fields and the listener. Required views throw
 * when absent, but the status bar view is looked up with plain findViewById and may be null. The
 * one-argument constructor searches from the window's decor view.
 */
package com.cydalio.khmerdaily.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.view.CustomWebView;

public class WebViewActivityForDetail_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds it null and throws IllegalStateException.
   */
  private WebViewActivityForDetail target;

  /**
   * Holds the back button view so unbind can remove its click listener.
   */
  private View view7f090167;

  @UiThread
  public WebViewActivityForDetail_ViewBinding(WebViewActivityForDetail target) {
    // Uses the activity window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivityForDetail_ViewBinding(final WebViewActivityForDetail target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CustomWebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressbar'", ProgressBar.class);
    target.mStatusBar = source.findViewById(R.id.fake_status_bar);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onBack'");
    view7f090167 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so rapid repeated taps
    // trigger onBack only once.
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
    WebViewActivityForDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tv_title = null;
    target.webView = null;
    target.progressbar = null;
    target.mStatusBar = null;

    view7f090167.setOnClickListener(null);
    view7f090167 = null;
  }
}
