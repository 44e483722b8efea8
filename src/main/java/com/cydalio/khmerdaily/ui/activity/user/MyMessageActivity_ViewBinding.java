/*
 * Adds one click binding on top of the base title binding: a tap on tv_right_option calls the
 * activity's onClickClear. The base class binds its own views first and releases them last, in
 * unbind.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity_ViewBinding;

public class MyMessageActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private MyMessageActivity target;

  private View tvRightOptionView;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    // The base bindings are made from the same source view before this class adds its listener.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right_option, "method 'onClickClear'");
    tvRightOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear();
      }
    });
  }

  @Override
  public void unbind() {
    // This checks only this subclass's own target; the super.unbind call at the end checks and
    // clears the base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvRightOptionView.setOnClickListener(null);
    tvRightOptionView = null;

    super.unbind();
  }
}
