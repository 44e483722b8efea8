/*
 * Wires SettingActivity's views and click handlers to the layout. The constructor looks up each
 * required view by id, assigns it to the activity's field, and attaches debouncing listeners that
 * call the matching handler method. The base binding handles its own views through super. unbind
 * clears all of this and can run only once.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    super(target, source);
    this.target = target;

    // Butter Knife's required lookups throw when the id is absent from the layout, and the
    // description string names the field or method in that error.
    target.mIvIconUser = Utils.findRequiredViewAsType(source, R.id.iv_icon_user, "field 'mIvIconUser'", CircleImageView.class);
    View view;
    // The user-info row is both the mLlUserinfo field and a click target. A single lookup feeds
    // both, and the view is kept in userInfoView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_userinfo, "field 'mLlUserinfo' and method 'onClickUserInfo'");
    target.mLlUserinfo = Utils.castView(view, R.id.ll_userinfo, "field 'mLlUserinfo'", LinearLayout.class);
    userInfoView = view;
    // DebouncingOnClickListener drops repeated rapid clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserInfo();
      }
    });
    target.company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'company'", LinearLayout.class);
    target.tv_companyAddress = Utils.findRequiredViewAsType(source, R.id.tv_companyAddress, "field 'tv_companyAddress'", TextView.class);
    target.tv_companyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tv_companyName'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.img_yyzz = Utils.findRequiredViewAsType(source, R.id.img_yyzz, "field 'img_yyzz'", ImageView.class);
    target.tv_acc = Utils.findRequiredViewAsType(source, R.id.tv_acc, "field 'tv_acc'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    // The auth, head-icon and nickname rows have no field in the activity. They are kept here only
    // so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onClickUserAuth'");
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head_icon, "method 'onClickUserIcon'");
    headIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alter_nickname, "method 'onClickAlterNickName'");
    alterNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlterNickName();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIconUser = null;
    target.mLlUserinfo = null;
    target.company = null;
    target.tv_companyAddress = null;
    target.tv_companyName = null;
    target.tv_status = null;
    target.mTvNickName = null;
    target.img_yyzz = null;
    target.tv_acc = null;
    target.tvIntro = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    authView.setOnClickListener(null);
    authView = null;
    headIconView.setOnClickListener(null);
    headIconView = null;
    alterNickNameView.setOnClickListener(null);
    alterNickNameView = null;

    super.unbind();
  }

  /**
   * Views that carry click listeners, held only so unbind can detach them.
   */
  private View userInfoView;
  private View authView;
  private View headIconView;
  private View alterNickNameView;
}
