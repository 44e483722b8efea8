/*
 * Binds FeedBackQFragment's two EditText fields and sends taps on tv_postQuestion to postQuestion,
 * then undoes both on unbind.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class FeedBackQFragment_ViewBinding implements Unbinder {
  private FeedBackQFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View tvPostQuestion;

  @UiThread
  public FeedBackQFragment_ViewBinding(final FeedBackQFragment target, View source) {
    this.target = target;

    target.et_feedBackContent = Utils.findRequiredViewAsType(source, R.id.et_feedBackContent, "field 'et_feedBackContent'", EditText.class);
    target.et_feedBackPhone = Utils.findRequiredViewAsType(source, R.id.et_feedBackPhone, "field 'et_feedBackPhone'", EditText.class);
    View view;
    // findRequiredView throws if tv_postQuestion is missing, and the message names postQuestion as
    // the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_postQuestion, "method 'postQuestion'");
    tvPostQuestion = view;
    // DebouncingOnClickListener ignores a tap that arrives while a previous tap is still being
    // dispatched, so a quick double tap calls postQuestion once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postQuestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackQFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_feedBackContent = null;
    target.et_feedBackPhone = null;

    // Removing the listener drops the view's reference back to the fragment.
    tvPostQuestion.setOnClickListener(null);
    tvPostQuestion = null;
  }
}
