/*
 * Wires NewsDetailActivity2 to its layout with the Butter Knife library. The constructor looks up
 * each view by id and stores it in an activity field, then attaches click listeners that forward
 * to the activity's handler methods. Each clickable view is also kept in a private field of this
 * binder so that unbind can later detach its listener. The binding must be built after the
 * activity's layout is in place, and unbind may run only once. After unbind, the activity's view
 * fields are null and all six listeners are removed.
 */
package com.cydalio.khmerdaily.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.view.CircleImageView;
import com.cydalio.khmerdaily.ui.view.ReadArticleAwaryView;
import com.cydalio.khmerdaily.ui.view.RoundProgressBar;
import com.cydalio.khmerdaily.ui.view.loading.SimpleMultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value here is how unbind detects a
   * second call.
   */
  private NewsDetailActivity2 target;

  /**
   * Each clickable view is kept only so unbind can remove its listener; the constructor fills
   * these fields from the shared local view.
   */
  private View view7f080091;

  private View view7f080160;

  private View view7f080130;

  private View view7f080101;

  private View view7f0800ee;

  private View view7f080110;

  @UiThread
  public NewsDetailActivity2_ViewBinding(NewsDetailActivity2 target) {
    // Searches the whole window's decor view, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity2_ViewBinding(final NewsDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the quoted field if the id
    // is absent, and fails when the view is not of the given class, so a layout mismatch shows up
    // at bind time rather than as a later null.
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.mRlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRlRefreshLayout'", SmartRefreshLayout.class);
    target.mSimpleMultiStateView = Utils.findRequiredViewAsType(source, R.id.SimpleMultiStateView, "field 'mSimpleMultiStateView'", SimpleMultiStateView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mReadArticleAwaryView = Utils.findRequiredViewAsType(source, R.id.award_view, "field 'mReadArticleAwaryView'", ReadArticleAwaryView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mPbReadProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_read_progress, "field 'mPbReadProgressBar'", RoundProgressBar.class);
    // Plain findRequiredView binds these fields as bare View objects with no class check, but the
    // id is still required.
    target.mLlPopupWindowContainer = Utils.findRequiredView(source, R.id.ll_popwindow_container, "field 'mLlPopupWindowContainer'");
    target.mTvPopTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'mTvPopTitle'", TextView.class);
    target.mTvPopContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_content, "field 'mTvPopContent'", TextView.class);
    target.mIvPopClose = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvPopClose'");
    target.mRlPopWidow = Utils.findRequiredView(source, R.id.rl_pop_window, "field 'mRlPopWidow'");
    target.img_pro_box=
            Utils.findRequiredViewAsType(source, R.id.img_pro_box, "field 'img_pro_box'", CircleImageView.class);
    target.fl_pro=
            Utils.findRequiredViewAsType(source, R.id.fl_pro, "field 'fl_pro'", FrameLayout.class);
    target.tv_title=
            Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cb_zan=
            Utils.findRequiredViewAsType(source, R.id.cb_zan, "field 'cb_zan'", CheckBox.class);
    target.mCbCollection = Utils.findRequiredViewAsType(source, R.id.cb_collection, "field 'mCbCollection'", CheckBox.class);
    target.mBottomBannerContainer = Utils.findRequiredViewAsType(source, R.id.fl_banner_bottom, "field 'mBottomBannerContainer'", FrameLayout.class);
    // Unlike the other lookups, this one is optional: findViewById returns null when the layout
    // has no such id, so mStatusBar may be null and the activity must allow for that.
    target.mStatusBar = source.findViewById(R.id.fake_status_bar);
    // The local view is reused for every click target, so it has to be copied into its own field
    // before the next lookup overwrites it; that copy is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view7f080091 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending in the same main-loop pass, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // A second back control; both iv_back and iv_nav_back end in onClickBack.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onClickBack'");
    view7f080101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_conmment, "method 'onClickInputComment'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInputComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClickSend'");
    view7f080110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    // The listener sits on the fl_collection view, while mCbCollection above is bound as a field
    // only and gets no listener here.
    view = Utils.findRequiredView(source, R.id.fl_collection, "method 'onClickCollection'");
    view7f080160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickShare'");
    view7f080130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity2 target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binder stops holding the activity even if a later line
    // throws.
    this.target = null;

    // Nulling every bound field lets the views be collected even if the activity object outlives
    // its window.
    target.mRvHome = null;
    target.mRlRefreshLayout = null;
    target.mSimpleMultiStateView = null;
    target.mTvTip = null;
    target.mReadArticleAwaryView = null;
    target.mRlContainer = null;
    target.mPbReadProgressBar = null;
    target.mLlPopupWindowContainer = null;
    target.mTvPopTitle = null;
    target.mTvPopContent = null;
    target.mIvPopClose = null;
    target.mRlPopWidow = null;
    target.img_pro_box=null;
    target.fl_pro=null;
    target.tv_title=null;
    target.cb_zan=null;
    target.mCbCollection = null;
    target.mBottomBannerContainer = null;
    target.mStatusBar = null;

    // Each anonymous listener captures target, so leaving a listener in place would keep the
    // activity reachable from its view.
    view7f080091.setOnClickListener(null);
    view7f080091 = null;
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
    view7f080160.setOnClickListener(null);
    view7f080160 = null;
    view7f080130.setOnClickListener(null);
    view7f080130 = null;
  }
}
