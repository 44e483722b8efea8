/*
 * Connects WithdrawalsActivity2 to its layout. The constructor looks up each required view by id
 * and stores it in the activity's matching field. It also wires five clickable views to the
 * activity's handlers through DebouncingOnClickListener. Those five views are kept in the view
 * fields so unbind can detach their listeners. unbind clears every field it set and may run only
 * once per instance.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WithdrawalsActivity2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is what rejects a second call.
   */
  private WithdrawalsActivity2 target;

  /**
   * Holds the tv_request view so unbind can remove its click listener.
   */
  private View view2131297214;

  /**
   * Holds the tv_withdrawdes_records view for listener removal in unbind.
   */
  private View view2131297294;

  /**
   * Holds the btn_wechat view for listener removal in unbind.
   */
  private View view2131296358;

  /**
   * Holds the iv_nav_back view for listener removal in unbind.
   */
  private View view2131296615;

  /**
   * Holds the btn_alipay view for listener removal in unbind.
   */
  private View view2131296340;

  @UiThread
  public WithdrawalsActivity2_ViewBinding(WithdrawalsActivity2 target) {
    // Searches from the window's decor view, so every bound id must be in the activity's current
    // content; a missing view or a wrong type makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsActivity2_ViewBinding(final WithdrawalsActivity2 target, View source) {
    this.target = target;

    View view;
    target.mEtPayNumber = Utils.findRequiredViewAsType(source, R.id.et_pay_username, "field 'mEtPayNumber'", EditText.class);
    target.mEtRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mEtRealName'", EditText.class);
    target.mEtWithdrawalsMoney = Utils.findRequiredViewAsType(source, R.id.et_withdrawals_money, "field 'mEtWithdrawalsMoney'", EditText.class);
    target.mTvCanWithdrawalsMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawals_money, "field 'mTvCanWithdrawalsMoney'", TextView.class);
    // tv_request is both the mTvRequest field and a click target, so it is found once as a View,
    // cast for the field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_request, "field 'mTvRequest' and method 'onClickRequestWithdrawals'");
    target.mTvRequest = Utils.castView(view, R.id.tv_request, "field 'mTvRequest'", TextView.class);
    view2131297214 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a rapid
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRequestWithdrawals();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_alipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    target.ll_wechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'll_wechat'", LinearLayout.class);
    // v_alipay and v_wechat are bound as plain Views, so no type check applies to them.
    target.v_alipay = Utils.findRequiredView(source, R.id.v_alipay, "field 'v_alipay'");
    target.v_wechat = Utils.findRequiredView(source, R.id.v_wechat, "field 'v_wechat'");
    target.rl_wechat_show = Utils.findRequiredViewAsType(source, R.id.rl_wechat_show, "field 'rl_wechat_show'", LinearLayout.class);
    target.ll_alipay_show = Utils.findRequiredViewAsType(source, R.id.ll_alipay_show, "field 'll_alipay_show'", LinearLayout.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUserIcon'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_withdrawdes = Utils.findRequiredViewAsType(source, R.id.tv_withdrawdes, "field 'tv_withdrawdes'", TextView.class);
    // This view and the three below get no activity field; only their listener and the stored
    // reference link them to the activity.
    view = Utils.findRequiredView(source, R.id.tv_withdrawdes_records, "method 'onMyMoneyClick'");
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyMoneyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onClickWechat'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onClickBack'");
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay, "method 'onClickAlipay'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlipay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalsActivity2 target = this.target;
    // A second unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even while the activity object
    // lives on.
    target.mEtPayNumber = null;
    target.mEtRealName = null;
    target.mEtWithdrawalsMoney = null;
    target.mTvCanWithdrawalsMoney = null;
    target.mTvRequest = null;
    target.rv = null;
    target.ll_alipay = null;
    target.ll_wechat = null;
    target.v_alipay = null;
    target.v_wechat = null;
    target.rl_wechat_show = null;
    target.ll_alipay_show = null;
    target.mIvUserIcon = null;
    target.tv_nickname = null;
    target.tv_withdrawdes = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
