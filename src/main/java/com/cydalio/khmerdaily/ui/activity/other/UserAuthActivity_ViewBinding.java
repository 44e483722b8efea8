/*
 * Butter Knife view binding for UserAuthActivity. The constructor finds the required views under a
 * root view, assigns them to the activity's fields, and attaches debounced click listeners that
 * call onChangeType, onUpload, onPickFront and onPickBack. unbind clears the fields and listeners,
 * and it may run only once per binding.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity_ViewBinding;

public class UserAuthActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private UserAuthActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners, including the two pick
   * areas, which have no field in the activity.
   */
  private View changeUpTypeView;
  private View confirmView;
  private View frontPickView;
  private View backPickView;

  @UiThread
  public UserAuthActivity_ViewBinding(UserAuthActivity target) {
    // Uses the window's decor view as the root, so it works only after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAuthActivity_ViewBinding(final UserAuthActivity target, View source) {
    // The base binding handles the title bar's fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the description string appears
    // in that error.
    target.front = Utils.findRequiredViewAsType(source, R.id.iv_iv_front, "field 'front'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_ic_back, "field 'back'", ImageView.class);
    target.upType = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'upType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'changeUpType' and method 'onChangeType'");
    target.changeUpType = Utils.castView(view, R.id.tv_upload, "field 'changeUpType'", TextView.class);
    changeUpTypeView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run the
    // handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeType();
      }
    });
    target.tv_click = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tv_click'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onUpload'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpload();
      }
    });
    // The pick areas are bound only for their click handlers; the activity keeps no reference to
    // them.
    view = Utils.findRequiredView(source, R.id.fl_ic_front, "method 'onPickFront'");
    frontPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ic_back, "method 'onPickBack'");
    backPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickBack();
      }
    });
  }

  @Override
  public void unbind() {
    UserAuthActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.front = null;
    target.back = null;
    target.upType = null;
    target.changeUpType = null;
    target.tv_click = null;
    target.btn_confirm = null;

    // Detaching the listeners stops the views from keeping the released activity reachable through
    // the click callbacks.
    changeUpTypeView.setOnClickListener(null);
    changeUpTypeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    frontPickView.setOnClickListener(null);
    frontPickView = null;
    backPickView.setOnClickListener(null);
    backPickView = null;

    super.unbind();
  }
}
