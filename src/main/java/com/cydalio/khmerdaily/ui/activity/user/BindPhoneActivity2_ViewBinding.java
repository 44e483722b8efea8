/*
 * Attaches BindPhoneActivity2's fields to their views: the title, the send-code text, the phone
 * prefix, the location label, and the phone, password and code inputs. The send-code text, the
 * location row and the login button all call the same OnClick(View) with the clicked view, so that
 * method must tell them apart by the view. The back icon calls onClickBack. Each clicked view is
 * kept in its own field so unbind can remove its listener. unbind then nulls every field and
 * throws if called again.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class BindPhoneActivity2_ViewBinding implements Unbinder {
  private BindPhoneActivity2 target;

  /**
   * Holds the send-code view so unbind can detach its listener; the three fields below do the same
   * for the back icon, the location row and the login button.
   */
  private View view2131297226;

  private View view2131296615;

  private View view2131296831;

  private View view2131297163;

  @UiThread
  public BindPhoneActivity2_ViewBinding(BindPhoneActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity2_ViewBinding(final BindPhoneActivity2 target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_sendCode is both a field and a click target, so the view is found once and then cast, and
    // one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tv_sendCode' and method 'OnClick'");
    target.tv_sendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tv_sendCode'", TextView.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on as it is, and it is what OnClick has to go on.
        target.OnClick(p0);
      }
    });
    target.tv_phoneFront = Utils.findRequiredViewAsType(source, R.id.tv_phoneFront, "field 'tv_phoneFront'", TextView.class);
    target.tv_selectLocation = Utils.findRequiredViewAsType(source, R.id.tv_selectLocation, "field 'tv_selectLocation'", TextView.class);
    target.et_phoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'et_phoneNum'", EditText.class);
    target.et_pw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'et_pw'", EditText.class);
    target.et_codeNum = Utils.findRequiredViewAsType(source, R.id.et_codeNum, "field 'et_codeNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onClickBack'");
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The location row has no field in the activity; only its listener is set, and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'OnClick'");
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The login button shares OnClick with the send-code text and the location row.
    view = Utils.findRequiredView(source, R.id.tv_loginBtn, "method 'OnClick'");
    view2131297163 = view;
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
    BindPhoneActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails the check above.
    this.target = null;

    target.tv_title = null;
    target.tv_sendCode = null;
    target.tv_phoneFront = null;
    target.tv_selectLocation = null;
    target.et_phoneNum = null;
    target.et_pw = null;
    target.et_codeNum = null;

    // Each stored view drops its listener, so none of them still calls into the activity after
    // unbinding.
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
  }
}
