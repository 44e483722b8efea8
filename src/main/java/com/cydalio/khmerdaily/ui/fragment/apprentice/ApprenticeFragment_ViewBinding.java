/*
 * Sets ApprenticeFragment's mWebView from the view with id webview when constructed, and clears it
 * in unbind. findRequiredViewAsType throws if that view is missing or is not a WebView. A second
 * unbind throws, because the first one has already nulled the target.
 */
package com.cydalio.khmerdaily.ui.fragment.apprentice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

/**
 * Binds the invite page's WebView to ApprenticeFragment.
 */
public class ApprenticeFragment_ViewBinding implements Unbinder {
  private ApprenticeFragment target;

  @UiThread
  public ApprenticeFragment_ViewBinding(ApprenticeFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprenticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
