/*
 * Wires a UserFragment's views and click handlers to its fields and methods, and later undoes that
 * wiring. The constructor looks up each view by id in the source view, stores typed views in the
 * fragment's fields, and attaches debounced click listeners that forward to fragment methods.
 * Views that only carry a listener are kept in this object's own fields. unbind works once after
 * construction and clears both the fragment's fields and every listener set here.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives views and clicks. It is null after unbind, which is how a second
   * unbind call is detected.
   */
  private UserFragment target;

  /**
   * Views held only so unbind can remove the listeners set on them. Views bound without a click
   * handler are not kept here.
   */
  private View ivIconUser;
  private View tvTodayMoney;
  private View tvTotalBalance;
  private View tvApprenticeNumber;
  private View llPhoneNum;
  private View llAddInviteCode;
  private View llCash;
  private View ivWithdraw;
  private View ivWithdrawDesc;
  private View ivSign;
  private View llWithdrawalsRecord;
  private View llWithdrawalsRecord1;
  private View llMoneyDetail;
  private View tvFeedBack;
  private View llGuide;
  private View ivIconUserMessage;
  private View llContacts;
  private View tvSetting;
  private View tvTodayMoneyDesc;
  private View tvTotalBalanceDesc;
  private View llInvite;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    // A view used both as a field and for a click is looked up once and then checked against its
    // field type. castView throws if it is not an ImageView. The same view is then reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_icon_user, "field 'mIvUserIcon' and method 'onClickUserIcon'");
    target.mIvUserIcon = Utils.castView(view, R.id.iv_icon_user, "field 'mIvUserIcon'", ImageView.class);
    ivIconUser = view;
    // DebouncingOnClickListener drops further clicks on any such listener until the next frame, so
    // a fast double tap calls onClickUserIcon once. The anonymous class captures target, which
    // keeps the fragment reachable from the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserIcon();
      }
    });
    // Views with no click handler are found and cast in one call and are not stored here, since
    // unbind only has to null the fragment's field.
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUsername'", TextView.class);
    target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTvUserId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today_money, "field 'mTvTodayMoney' and method 'onClickTodayMoney'");
    target.mTvTodayMoney = Utils.castView(view, R.id.tv_today_money, "field 'mTvTodayMoney'", TextView.class);
    tvTodayMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTodayMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_balance, "field 'mTvTotalBalance' and method 'onClickTotalBalance'");
    target.mTvTotalBalance = Utils.castView(view, R.id.tv_total_balance, "field 'mTvTotalBalance'", TextView.class);
    tvTotalBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTotalBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apprentice_number, "field 'mTvFriednNumber' and method 'onClickMyFriends'");
    target.mTvFriednNumber = Utils.castView(view, R.id.tv_apprentice_number, "field 'mTvFriednNumber'", TextView.class);
    tvApprenticeNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyFriends();
      }
    });
    target.mTvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'mTvSignDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phoneNum, "field 'linearLayoutPhoneNum' and method 'onPhoneNumClickHandler'");
    target.linearLayoutPhoneNum = Utils.castView(view, R.id.ll_phoneNum, "field 'linearLayoutPhoneNum'", LinearLayout.class);
    llPhoneNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneNumClickHandler();
      }
    });
    target.tv_user_inviteCode = Utils.findRequiredViewAsType(source, R.id.tv_user_inviteCode, "field 'tv_user_inviteCode'", TextView.class);
    // From here on, views are bound only for clicks; the fragment holds no field for them.
    view = Utils.findRequiredView(source, R.id.ll_add_invite_code, "method 'onAddInviteCode'");
    llAddInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddInviteCode();
      }
    });
    // onCashClick is bound to three views (ll_cash, iv_withdraw, iv_withdraw_desc), so any change
    // to that method affects all three.
    view = Utils.findRequiredView(source, R.id.ll_cash, "method 'onCashClick'");
    llCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_withdraw, "method 'onCashClick'");
    ivWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_withdraw_desc, "method 'onCashClick'");
    ivWithdrawDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCashClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "method 'sign'");
    ivSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    // Both withdrawal-record rows route to onMyMoneyClick.
    view = Utils.findRequiredView(source, R.id.ll_withdrawals_record, "method 'onMyMoneyClick'");
    llWithdrawalsRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyMoneyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdrawals_record_1, "method 'onMyMoneyClick'");
    llWithdrawalsRecord1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyMoneyClick();
      }
    });
    // ll_money_detail routes to onTaskClick; the handler follows the quoted binding string, not
    // the id's name.
    view = Utils.findRequiredView(source, R.id.ll_money_detail, "method 'onTaskClick'");
    llMoneyDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedBack, "method 'goFeedBack'");
    tvFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFeedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guide, "method 'onGuideClick'");
    llGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_user_message, "method 'onClickMyMessage'");
    ivIconUserMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contacts, "method 'onClickContactKeFu'");
    llContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContactKeFu();
      }
    });
    // tv_setting shares onClickUserIcon with the avatar at iv_icon_user, so tapping either runs
    // the same code.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClickUserIcon'");
    tvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserIcon();
      }
    });
    // The description labels repeat the handlers of tv_today_money and tv_total_balance, so both
    // an amount and its caption respond to a tap.
    view = Utils.findRequiredView(source, R.id.tv_today_money_desc, "method 'onClickTodayMoney'");
    tvTodayMoneyDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTodayMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_balance_desc, "method 'onClickTotalBalance'");
    tvTotalBalanceDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTotalBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onClickInvite'");
    llInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second call finds target already null and throws, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as cleared before any field is touched.
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected while the fragment lives
    // on. These fields read as null after this point.
    target.mIvUserIcon = null;
    target.mTvUsername = null;
    target.mTvUserId = null;
    target.mTvTodayMoney = null;
    target.mTvTotalBalance = null;
    target.mTvFriednNumber = null;
    target.mTvSignDays = null;
    target.linearLayoutPhoneNum = null;
    target.tv_user_inviteCode = null;

    // Each listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener and, through it, the fragment.
    ivIconUser.setOnClickListener(null);
    ivIconUser = null;
    tvTodayMoney.setOnClickListener(null);
    tvTodayMoney = null;
    tvTotalBalance.setOnClickListener(null);
    tvTotalBalance = null;
    tvApprenticeNumber.setOnClickListener(null);
    tvApprenticeNumber = null;
    llPhoneNum.setOnClickListener(null);
    llPhoneNum = null;
    llAddInviteCode.setOnClickListener(null);
    llAddInviteCode = null;
    llCash.setOnClickListener(null);
    llCash = null;
    ivWithdraw.setOnClickListener(null);
    ivWithdraw = null;
    ivWithdrawDesc.setOnClickListener(null);
    ivWithdrawDesc = null;
    ivSign.setOnClickListener(null);
    ivSign = null;
    llWithdrawalsRecord.setOnClickListener(null);
    llWithdrawalsRecord = null;
    llWithdrawalsRecord1.setOnClickListener(null);
    llWithdrawalsRecord1 = null;
    llMoneyDetail.setOnClickListener(null);
    llMoneyDetail = null;
    tvFeedBack.setOnClickListener(null);
    tvFeedBack = null;
    llGuide.setOnClickListener(null);
    llGuide = null;
    ivIconUserMessage.setOnClickListener(null);
    ivIconUserMessage = null;
    llContacts.setOnClickListener(null);
    llContacts = null;
    tvSetting.setOnClickListener(null);
    tvSetting = null;
    tvTodayMoneyDesc.setOnClickListener(null);
    tvTodayMoneyDesc = null;
    tvTotalBalanceDesc.setOnClickListener(null);
    tvTotalBalanceDesc = null;
    llInvite.setOnClickListener(null);
    llInvite = null;
  }
}
