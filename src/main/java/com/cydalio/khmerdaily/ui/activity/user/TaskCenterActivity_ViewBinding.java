/*
 * Binds a TaskCenterActivity's fields to views found under source and routes clicks on tv_sign_day
 * and img_back to its OnClick method. The two clickable views are kept in fields so unbind can
 * detach their listeners after clearing the activity's view fields. unbind must be called only
 * once.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.view.SignView;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  private View view2131297236;

  private View view2131296524;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tv_jfNum = Utils.findRequiredViewAsType(source, R.id.tv_jfNum, "field 'tv_jfNum'", TextView.class);
    target.tv_dhBtn = Utils.findRequiredViewAsType(source, R.id.tv_dhBtn, "field 'tv_dhBtn'", TextView.class);
    target.sv_sign_view = Utils.findRequiredViewAsType(source, R.id.sv_sign_view, "field 'sv_sign_view'", SignView.class);
    // tv_sign_day is both a field and a click source, so the view is looked up once, cast to
    // TextView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_sign_day, "field 'tv_sign_day' and method 'OnClick'");
    // castView throws if the found view is not a TextView, and the exception message names the
    // field.
    target.tv_sign_day = Utils.castView(view, R.id.tv_sign_day, "field 'tv_sign_day'", TextView.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mLlTaskContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlTaskContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'OnClick'");
    view2131296524 = view;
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
    TaskCenterActivity target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jfNum = null;
    target.tv_dhBtn = null;
    target.sv_sign_view = null;
    target.tv_sign_day = null;
    target.mLlTaskContainer = null;

    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
  }
}
