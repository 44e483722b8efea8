/*
 * Connects VideoDetailActivity to its layout through ButterKnife. It looks up the player and
 * recycler fields and attaches click listeners that call the four handler methods. Each clicked
 * view is kept in a field so unbind can remove its listener. A required id missing from the source
 * view makes the lookup throw, naming the field or method.
 */
package com.cydalio.khmerdaily.ui.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.view.MyVideoPlayer;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the check in unbind relies on that.
   */
  private VideoDetailActivity target;

  private View viewBack;

  private View viewGuide;

  private View viewWxShare;

  private View viewWxFriendShare;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the activity window's decor view as the root where every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", MyVideoPlayer.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBottomBack'");
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a rapid double tap runs onClickBottomBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBottomBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide, "method 'onClicGuide'");
    viewGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_share, "method 'wxShare'");
    viewWxShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.wxShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_friend_share, "method 'wxFriendShare'");
    viewWxFriendShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.wxFriendShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // unbind may run only once; a second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoplayer = null;
    target.mRecyclerView = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGuide.setOnClickListener(null);
    viewGuide = null;
    viewWxShare.setOnClickListener(null);
    viewWxShare = null;
    viewWxFriendShare.setOnClickListener(null);
    viewWxFriendShare = null;
  }
}
