/*
 * Attaches click listeners for CommentDetailDialogActivity, with each of five views forwarding
 * taps to its OnClick. Each view is kept so unbind can detach its listener. No fields are filled
 * here, because the activity looks up its views itself in initView. Unbind clears the target first
 * and fails on a second call.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class CommentDetailDialogActivity_ViewBinding implements Unbinder {
  private CommentDetailDialogActivity target;

  private View view2131296623;

  private View view2131296529;

  private View view2131296445;

  private View view2131296675;

  private View view2131296367;

  @UiThread
  public CommentDetailDialogActivity_ViewBinding(CommentDetailDialogActivity target) {
    // Uses the decor view, so the content layout must already be set, and all five ids must exist
    // in it or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailDialogActivity_ViewBinding(final CommentDetailDialogActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_conmment, "method 'OnClick'");
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_commentBack, "method 'OnClick'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_do_like, "method 'OnClick'");
    view2131296675 = view;
    // Debouncing keeps a quick double tap on the like row from sending two toggle requests that
    // would cancel each other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_zan, "method 'OnClick'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'OnClick'");
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailDialogActivity target = this.target;
    // Setting target to null right after this check makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // listeners that reach the activity.
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
  }
}
