/*
 * Binds LoginActivity2's four text fields and attaches click listeners to eight views: the back
 * image calls onClickBack and the other seven call OnClick with the clicked view, which lets the
 * activity tell them apart by id. Each clickable view is stored in its own field so unbind can
 * detach every listener and drop the references; unbind is valid once per binding.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class LoginActivity2_ViewBinding implements Unbinder {
  private LoginActivity2 target;

  /**
   * The eight view fields below each keep one clickable view from construction until unbind, which
   * needs them to remove the listeners.
   */
  private View view7f0b00a5;

  private View view7f0b00a9;

  private View view7f0b00a7;

  private View view7f0b00a6;

  private View view7f0b00a4;

  private View view7f0b00a3;

  private View view7f0b00a1;

  private View view7f0b00a2;

  /**
   * Binds against the window's decor view, so the activity's content must be set before this runs.
   */
  @UiThread
  public LoginActivity2_ViewBinding(LoginActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
    this.target = target;

    View view;
    // These lookups throw when an id is absent or the view is not the expected type, so the four
    // fields are never left null after binding.
    target.tv_selectLocation = Utils.findRequiredViewAsType(source, R.id.tv_selectLocation, "field 'tv_selectLocation'", TextView.class);
    target.tv_phoneFront = Utils.findRequiredViewAsType(source, R.id.tv_phoneFront, "field 'tv_phoneFront'", TextView.class);
    target.et_phoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'et_phoneNum'", EditText.class);
    target.et_pw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'et_pw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    view7f0b00a5 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The clicked view p0, not a fixed id, is passed on, because OnClick chooses its action from
    // the view's id.
    view = Utils.findRequiredView(source, R.id.img_wx, "method 'OnClick'");
    view7f0b00a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fb, "method 'OnClick'");
    view7f0b00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'OnClick'");
    view7f0b00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginBtn, "method 'OnClick'");
    view7f0b00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetPW, "method 'OnClick'");
    view7f0b00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountRegister, "method 'OnClick'");
    view7f0b00a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phoneLogin, "method 'OnClick'");
    view7f0b00a2 = view;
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
    LoginActivity2 target = this.target;
    // A repeated unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_selectLocation = null;
    target.tv_phoneFront = null;
    target.et_phoneNum = null;
    target.et_pw = null;

    // Listeners are removed before the fields are nulled, so the views no longer hold anonymous
    // listeners that reference the activity.
    view7f0b00a5.setOnClickListener(null);
    view7f0b00a5 = null;
    view7f0b00a9.setOnClickListener(null);
    view7f0b00a9 = null;
    view7f0b00a7.setOnClickListener(null);
    view7f0b00a7 = null;
    view7f0b00a6.setOnClickListener(null);
    view7f0b00a6 = null;
    view7f0b00a4.setOnClickListener(null);
    view7f0b00a4 = null;
    view7f0b00a3.setOnClickListener(null);
    view7f0b00a3 = null;
    view7f0b00a1.setOnClickListener(null);
    view7f0b00a1 = null;
    view7f0b00a2.setOnClickListener(null);
    view7f0b00a2 = null;
  }
}
