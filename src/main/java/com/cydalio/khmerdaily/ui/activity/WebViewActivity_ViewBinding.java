/*
 * Binds the title TextView and the WebView of WebViewActivity from its decor view, or from a given
 * root, and routes back button clicks to onBack. unbind nulls those fields and detaches the
 * listener. Both views and the button are required lookups and throw when missing.
 */
package com.cydalio.khmerdaily.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so calling unbind twice raises IllegalStateException.
   */
  private WebViewActivity target;

  private View view7f090167;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onBack'");
    // Kept so unbind can drop the click listener and release the button view.
    view7f090167 = view;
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
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the double-unbind check holds from this point
    // on.
    this.target = null;

    target.tv_title = null;
    target.webView = null;

    view7f090167.setOnClickListener(null);
    view7f090167 = null;
  }
}
