/*
 * Binds the views of UserFragment2 through Butter Knife. The constructor finds each view by id in
 * the inflated layout, assigns the ones the fragment declares as fields, and gives every clickable
 * one a debounced listener that forwards to target.OnClick. Views with click listeners are also
 * kept in this object's own fields, so unbind can remove their listeners. unbind must be called
 * once, after which the fragment holds no views and none of the views refer back to it.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UserFragment2 target;

  /**
   * Each field keeps a view that received a click listener, so that listener can be removed in
   * unbind.
   */
  private View unLoginView;
  private View loginView;
  private View userSettingView;
  private View myCollectionView;
  private View myZanView;
  private View myHistoryView;
  private View myCommentsView;
  private View homeView;
  private View biographicalNotesView;
  private View hyjjView;
  private View myTaskView;
  private View myAuthenticationView;
  private View myMessageView;
  private View myAttentionView;
  private View noticeView;
  private View mySettingView;
  private View feedbackView;

  /**
   * Must run on the UI thread. A missing id, or a view of the wrong type, makes Butter Knife throw
   * an exception that includes the quoted description, such as "field 'rl_unLogin' and method
   * 'OnClick'".
   */
  @UiThread
  public UserFragment2_ViewBinding(final UserFragment2 target, View source) {
    this.target = target;

    View view;
    // rl_unLogin is both a fragment field and a click target, so it is cast into the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_unLogin, "field 'rl_unLogin' and method 'OnClick'");
    target.rl_unLogin = Utils.castView(view, R.id.rl_unLogin, "field 'rl_unLogin'", RelativeLayout.class);
    unLoginView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rl_login' and method 'OnClick'");
    target.rl_login = Utils.castView(view, R.id.rl_login, "field 'rl_login'", RelativeLayout.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These views have no click handler, so only the fragment field holds them, and unbind needs
    // only to null that field.
    target.img_userIcon = Utils.findRequiredViewAsType(source, R.id.img_userIcon, "field 'img_userIcon'", CircleImageView.class);
    target.img_userVipTag = Utils.findRequiredViewAsType(source, R.id.img_userVipTag, "field 'img_userVipTag'", ImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.img_user_sh = Utils.findRequiredViewAsType(source, R.id.img_user_sh, "field 'img_user_sh'", ImageView.class);
    target.img_user_zc = Utils.findRequiredViewAsType(source, R.id.img_user_zc, "field 'img_user_zc'", ImageView.class);
    target.img_user_qy = Utils.findRequiredViewAsType(source, R.id.img_user_qy, "field 'img_user_qy'", ImageView.class);
    target.img_user_rz = Utils.findRequiredViewAsType(source, R.id.img_user_rz, "field 'img_user_rz'", ImageView.class);
    target.tv_gerz = Utils.findRequiredViewAsType(source, R.id.tv_gerz, "field 'tv_gerz'", TextView.class);
    // tv_userSetting and the views after it are click targets only; the fragment has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_userSetting, "method 'OnClick'");
    userSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myCollection, "method 'OnClick'");
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myComments, "method 'OnClick'");
    myCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myZan, "method 'OnClick'");
    myZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myHistory, "method 'OnClick'");
    myHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_user_home, "method 'OnClick'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_user_biographicalNotes, "method 'OnClick'");
    biographicalNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_user_hyjj, "method 'OnClick'");
    hyjjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_user_myTask, "method 'OnClick'");
    myTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_user_myAuthentication, "method 'OnClick'");
    myAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_user_myMessage, "method 'OnClick'");
    myMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_user_myAttention, "method 'OnClick'");
    myAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_user_notice, "method 'OnClick'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_user_mySetting, "method 'OnClick'");
    mySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_user_feedback, "method 'OnClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears the target first so that a repeated call throws. It then nulls the fragment's view
   * fields and removes every listener, so neither the fragment nor the views keep the other alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Without these assignments the fragment would keep references to the views of a destroyed
    // layout.
    target.rl_unLogin = null;
    target.rl_login = null;
    target.img_userIcon = null;
    target.img_userVipTag = null;
    target.tv_userName = null;
    target.img_user_sh = null;
    target.img_user_zc = null;
    target.img_user_qy = null;
    target.img_user_rz = null;
    target.tv_gerz = null;

    // Each listener refers to the fragment through target, so it is removed before the stored view
    // is dropped.
    unLoginView.setOnClickListener(null);
    unLoginView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    userSettingView.setOnClickListener(null);
    userSettingView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    myCommentsView.setOnClickListener(null);
    myCommentsView = null;
    myZanView.setOnClickListener(null);
    myZanView = null;
    myHistoryView.setOnClickListener(null);
    myHistoryView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    biographicalNotesView.setOnClickListener(null);
    biographicalNotesView = null;
    hyjjView.setOnClickListener(null);
    hyjjView = null;
    myTaskView.setOnClickListener(null);
    myTaskView = null;
    myAuthenticationView.setOnClickListener(null);
    myAuthenticationView = null;
    myMessageView.setOnClickListener(null);
    myMessageView = null;
    myAttentionView.setOnClickListener(null);
    myAttentionView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    mySettingView.setOnClickListener(null);
    mySettingView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
