/*
 * Connects LoginPhoneActivity's fields and click handlers to its layout. The constructor looks up
 * each required view under the source view, assigns the six annotated fields, and installs
 * debouncing click listeners on eight views, keeping each of those views in its own field. Seven
 * of the listeners forward the clicked view to OnClick, which switches on its id, while img_back
 * calls onClickBack. unbind() reverses all of this a single time: it clears the activity fields,
 * detaches every listener and drops the view references.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  private View view2131296524;

  private View view2131296537;

  private View view2131296572;

  private View view2131296831;

  private View view2131297060;

  private View view2131297163;

  private View view2131297193;

  private View view2131297226;

  /**
   * Searches from the window decor view, so the activity's content layout must already be set, or
   * the required lookups below fail.
   */
  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tv_selectLocation = Utils.findRequiredViewAsType(source, R.id.tv_selectLocation, "field 'tv_selectLocation'", TextView.class);
    target.tv_phoneFront = Utils.findRequiredViewAsType(source, R.id.tv_phoneFront, "field 'tv_phoneFront'", TextView.class);
    target.et_phoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'et_phoneNum'", EditText.class);
    // tv_sendCode is both a bound field and a click source. It is found once as a plain View, cast
    // to TextView for the field, and the uncast reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tv_sendCode' and method 'OnClick'");
    target.tv_sendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tv_sendCode'", TextView.class);
    view2131297226 = view;
    // The debouncing listener suppresses rapid repeat clicks, such as a double tap on the
    // send-code button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so OnClick can switch on its id.
        target.OnClick(p0);
      }
    });
    target.et_codeNum = Utils.findRequiredViewAsType(source, R.id.et_codeNum, "field 'et_codeNum'", EditText.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'OnClick'");
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginBtn, "method 'OnClick'");
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx, "method 'OnClick'");
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fb, "method 'OnClick'");
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phoneLogin, "method 'OnClick'");
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountRegister, "method 'OnClick'");
    view2131297060 = view;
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
    // Copies target into a local before clearing the field, so the activity's view fields can
    // still be nulled below.
    LoginPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the activity's hold on its views even if the activity object
    // lives on.
    target.tv_selectLocation = null;
    target.tv_phoneFront = null;
    target.et_phoneNum = null;
    target.tv_sendCode = null;
    target.et_codeNum = null;
    target.ll_other = null;

    // Each listener is detached before its reference is dropped, so no view keeps a listener that
    // points at the activity.
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297060.setOnClickListener(null);
    view2131297060 = null;
  }
}
