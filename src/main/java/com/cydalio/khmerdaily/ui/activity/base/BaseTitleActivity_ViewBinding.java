/*
 * ButterKnife binding for BaseTitleActivity. The constructor looks up the title-bar views in a
 * source view, assigns them to the activity's fields and routes clicks on tv_back to onClickBack.
 * unbind clears those fields and the click listener. tv_back is the only required view; the other
 * fields are left null when their view is missing.
 */
package com.cydalio.khmerdaily.ui.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class BaseTitleActivity_ViewBinding implements Unbinder {
  private BaseTitleActivity target;

  private View tvBackView;

  @UiThread
  public BaseTitleActivity_ViewBinding(BaseTitleActivity target) {
    // With no explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTitleActivity_ViewBinding(final BaseTitleActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Unlike the optional lookups, findRequiredView throws if tv_back is missing, because the
    // click binding needs it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClickBack'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession, so a double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.mTvRight = Utils.findOptionalViewAsType(source, R.id.tv_right_option, "field 'mTvRight'", TextView.class);
    target.mRlTitle = source.findViewById(R.id.rl_title);
    target.mStatusBar = source.findViewById(R.id.fake_status_bar);
    target.imgClose = source.findViewById(R.id.img_close);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTitleActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBack = null;
    target.mTvRight = null;
    target.mRlTitle = null;
    target.mStatusBar = null;
    target.imgClose = null;

    // Removing the listener stops the view from holding on to the cleared activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
