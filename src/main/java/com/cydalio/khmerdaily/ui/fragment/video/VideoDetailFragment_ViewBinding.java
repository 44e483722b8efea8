/*
 * Binds the fragment's annotated view fields from an inflated view and clears them again. The
 * constructor looks up each id in source, casting where a field needs a specific view type. unbind
 * sets every field back to null and may run only once.
 */
package com.cydalio.khmerdaily.ui.fragment.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.cydalio.khmerdaily.R;

public class VideoDetailFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  private VideoDetailFragment target;

  @UiThread
  public VideoDetailFragment_ViewBinding(VideoDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message when the id is missing or has
    // the wrong view type.
    target.mRvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'mRvHome'", RecyclerView.class);
    target.mNsFloatView = Utils.findRequiredViewAsType(source, R.id.ns_float_ad, "field 'mNsFloatView'", NestedScrollView.class);
    target.mRvFloatAd = Utils.findRequiredViewAsType(source, R.id.rv_float_ad, "field 'mRvFloatAd'", RecyclerView.class);
    target.mRlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refreshLayout, "field 'mRlRefreshLayout'", EasyRefreshLayout.class);
    target.mLlPopupWindowContainer = Utils.findRequiredView(source, R.id.ll_popwindow_container, "field 'mLlPopupWindowContainer'");
    target.mTvPopTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'mTvPopTitle'", TextView.class);
    target.mTvPopContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_content, "field 'mTvPopContent'", TextView.class);
    target.mIvPopClose = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvPopClose'");
    target.mRlPopWidow = Utils.findRequiredView(source, R.id.rl_pop_window, "field 'mRlPopWidow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views of a hierarchy that has been
    // torn down.
    target.mRvHome = null;
    target.mNsFloatView = null;
    target.mRvFloatAd = null;
    target.mRlRefreshLayout = null;
    target.mLlPopupWindowContainer = null;
    target.mTvPopTitle = null;
    target.mTvPopContent = null;
    target.mIvPopClose = null;
    target.mRlPopWidow = null;
  }
}
