/*
 * Binds the views of a video detail screen to fields of VideoItemDetailActivity and routes clicks
 * on seven of them to the activity's handler methods, using the ButterKnife runtime helpers. The
 * constructor looks up every view once, by id, from a root view, stores them on the activity, and
 * attaches a debouncing click listener to each clickable one. The clickable views are also kept
 * here so that unbind() can detach their listeners and null every field it set. unbind() may be
 * called only once per instance.
 */
package com.cydalio.khmerdaily.ui.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.view.CircleImageView;
import com.cydalio.khmerdaily.ui.view.MyVideoPlayer;
import com.cydalio.khmerdaily.ui.view.ReadArticleAwaryView;
import com.cydalio.khmerdaily.ui.view.RoundProgressBar;

public class VideoItemDetailActivity_ViewBinding implements Unbinder {
  private VideoItemDetailActivity target;
  /**
   * Raw views that received click listeners, held only so unbind() can remove those listeners
   * later.
   */
  private View viewSkip;
  private View viewZan;
  private View viewBottomBack;
  private View viewInputComment;
  private View viewSend;
  private View viewCollection;
  private View viewShare;

  @UiThread
  public VideoItemDetailActivity_ViewBinding(VideoItemDetailActivity activity) {
    // The window's decor view is the lookup root, so ids anywhere in the activity's content can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public VideoItemDetailActivity_ViewBinding(final VideoItemDetailActivity target, View view) {
    this.target = target;

    View clickView;
    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // string only names the field in that error message.
    target.mVideoplayer = Utils.findRequiredViewAsType(view, R.id.videoplayer, "field 'mVideoplayer'", MyVideoPlayer.class);
    target.mTvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    clickView = Utils.findRequiredView(view, R.id.skip_view, "field 'mTvSkipView' and method 'onClickSkip'");
    target.mTvSkipView = Utils.castView(clickView, R.id.skip_view, "field 'mTvSkipView'", TextView.class);
    viewSkip = clickView;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls the handler
    // once rather than twice.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip();
      }
    });
    target.mAdContainer = Utils.findRequiredViewAsType(view, R.id.fl_ad_container, "field 'mAdContainer'", FrameLayout.class);
    target.mFlAds = Utils.findRequiredViewAsType(view, R.id.fl_ads, "field 'mFlAds'", FrameLayout.class);
    target.fl_pro = Utils.findRequiredViewAsType(view, R.id.fl_pro, "field 'fl_pro'", FrameLayout.class);
    target.img_pro_box = Utils.findRequiredViewAsType(view, R.id.img_pro_box, "field 'img_pro_box'", CircleImageView.class);
    target.mPbReadProgressBar = Utils.findRequiredViewAsType(view, R.id.pb_read_progress, "field 'mPbReadProgressBar'", RoundProgressBar.class);
    target.mReadArticleAwaryView = Utils.findRequiredViewAsType(view, R.id.award_view, "field 'mReadArticleAwaryView'", ReadArticleAwaryView.class);
    target.img_back = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'img_back'", ImageView.class);
    clickView = Utils.findRequiredView(view, R.id.cb_zan, "field 'cb_zan' and method 'onClickZan'");
    target.cb_zan = Utils.castView(clickView, R.id.cb_zan, "field 'cb_zan'", CheckBox.class);
    viewZan = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZan();
      }
    });
    // The collection checkbox is only stored; clicks for collecting are taken by its fl_collection
    // container bound further down.
    target.mCbCollection = Utils.findRequiredViewAsType(view, R.id.cb_collection, "field 'mCbCollection'", CheckBox.class);
    // From here on, views are bound for clicks only and are not stored on the activity; img_back
    // above has no listener, and iv_back handles back clicks.
    clickView = Utils.findRequiredView(view, R.id.iv_back, "method 'onClickBottomBack'");
    viewBottomBack = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomBack();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.et_conmment, "method 'onClickInputComment'");
    viewInputComment = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInputComment();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.iv_message, "method 'onClickSend'");
    viewSend = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.fl_collection, "method 'onClickCollection'");
    viewCollection = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection();
      }
    });
    clickView = Utils.findRequiredView(view, R.id.iv_share, "method 'onClickShare'");
    viewShare = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first makes a second unbind() fail with
    // IllegalStateException instead of repeating the work.
    VideoItemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the bound views once unbind() has
    // run.
    target.mVideoplayer = null;
    target.mTvTip = null;
    target.mTvSkipView = null;
    target.mAdContainer = null;
    target.mFlAds = null;
    target.fl_pro = null;
    target.img_pro_box = null;
    target.mPbReadProgressBar = null;
    target.mReadArticleAwaryView = null;
    target.img_back = null;
    target.cb_zan = null;
    target.mCbCollection = null;

    // Each anonymous listener captures target, so removing it from the view stops the view from
    // keeping the activity reachable.
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewZan.setOnClickListener(null);
    viewZan = null;
    viewBottomBack.setOnClickListener(null);
    viewBottomBack = null;
    viewInputComment.setOnClickListener(null);
    viewInputComment = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
