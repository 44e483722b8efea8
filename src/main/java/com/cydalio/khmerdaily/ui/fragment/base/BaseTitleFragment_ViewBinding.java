/*
 * Binds BaseTitleFragment's title bar to views in the given source view. The title and
 * right-option texts are optional and stay null when their ids are absent. The back text is
 * required and calls onClickBack when clicked. unbind nulls all three fields and detaches the
 * listener, and it may run only once.
 */
package com.cydalio.khmerdaily.ui.fragment.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class BaseTitleFragment_ViewBinding implements Unbinder {
  private BaseTitleFragment target;

  private View tvBack;

  @UiThread
  public BaseTitleFragment_ViewBinding(final BaseTitleFragment target, View source) {
    this.target = target;

    View view;
    // The optional lookup returns null instead of throwing when the id is missing, so a layout may
    // leave out the title.
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClickBack'");
    // The field and the listener holder are set to one and the same view, found once and then
    // cast.
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    tvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    target.mTvRight = Utils.findOptionalViewAsType(source, R.id.tv_right_option, "field 'mTvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTitleFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBack = null;
    target.mTvRight = null;

    // Detaching the listener releases the anonymous class's reference to the fragment.
    tvBack.setOnClickListener(null);
    tvBack = null;
  }
}
