/*
 * Binds NewsDetailActivity's RecyclerView and SimpleMultiStateView through Butter Knife lookups on
 * the given root view, and routes four debounced clicks to its handlers. The four clicked views
 * are stored in fields only so unbind can detach their listeners. unbind nulls the two bound
 * activity fields, removes every listener, and may be called only once.
 */
package com.cydalio.khmerdaily.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.view.loading.SimpleMultiStateView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  private View view7f080091;

  private View view7f080178;

  private View view7f0800a6;

  private View view7f0800a4;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the quoted description if either id is missing from the
    // layout or has the wrong class.
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.mSimpleMultiStateView = Utils.findRequiredViewAsType(source, R.id.SimpleMultiStateView, "field 'mSimpleMultiStateView'", SimpleMultiStateView.class);
    // Each click target is looked up, stored for unbind, and then given a listener that calls the
    // named activity method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view7f080091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide, "method 'onClicGuide'");
    view7f080178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicGuide();
      }
    });
    // The two share controls call separate methods, wxShare and wxFriendShare, one per id.
    view = Utils.findRequiredView(source, R.id.ll_wx_share, "method 'wxShare'");
    view7f0800a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_friend_share, "method 'wxFriendShare'");
    view7f0800a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxFriendShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Fails on a repeat call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHome = null;
    target.mSimpleMultiStateView = null;

    view7f080091.setOnClickListener(null);
    view7f080091 = null;
    view7f080178.setOnClickListener(null);
    view7f080178 = null;
    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;
    view7f0800a4.setOnClickListener(null);
    view7f0800a4 = null;
  }
}
