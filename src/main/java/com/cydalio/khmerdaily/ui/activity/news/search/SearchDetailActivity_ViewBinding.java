/*
 * Binds SearchDetailActivity's back icon, search field, progress bar and WebView, and sends
 * debounced back and search clicks to the activity. The back control is both a bound field and a
 * click target. unbind clears all four fields and both listeners, and may run only once.
 */
package com.cydalio.khmerdaily.ui.activity.news.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class SearchDetailActivity_ViewBinding implements Unbinder {
  private SearchDetailActivity target;

  private View view7f080091;

  private View view7f0800a9;

  @UiThread
  public SearchDetailActivity_ViewBinding(SearchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDetailActivity_ViewBinding(final SearchDetailActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the mIvBack field and the back click; its description names
    // both, so an error message shows every use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClickBack'");
    // castView checks that the view found above is an ImageView and throws with the field
    // description if it is not.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f080091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Required lookups: a missing id or wrong view class fails here rather than later in page
    // loading.
    target.mEvSearch = Utils.findRequiredViewAsType(source, R.id.ev_search, "field 'mEvSearch'", EditText.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickSearch'");
    view7f0800a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDetailActivity target = this.target;
    // Fails on a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEvSearch = null;
    target.mPbProgress = null;
    target.mWebView = null;

    view7f080091.setOnClickListener(null);
    view7f080091 = null;
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
  }
}
