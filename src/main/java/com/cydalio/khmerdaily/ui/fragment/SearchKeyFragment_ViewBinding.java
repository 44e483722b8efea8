/*
 * Binds SearchKeyFragment's flow layout, clear-history icon and search list to views in the given
 * source view, and wires the clear-all text to onClickClearAll. The constructor has to run before
 * the fragment touches those fields. unbind reverses the work: it nulls the fields and detaches
 * the click listener, and it may be called only once.
 */
package com.cydalio.khmerdaily.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchKeyFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared, which the check in
   * unbind relies on.
   */
  private SearchKeyFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View tvClearAllHistory;

  @UiThread
  public SearchKeyFragment_ViewBinding(final SearchKeyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mFlFlowlayout = Utils.findRequiredViewAsType(source, R.id.fl_flowlayout, "field 'mFlFlowlayout'", TagFlowLayout.class);
    target.mIvClearHistory = Utils.findRequiredViewAsType(source, R.id.iv_clear_history, "field 'mIvClearHistory'", ImageView.class);
    target.mRvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'mRvSearchList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_all_history, "method 'onClickClearAll'");
    tvClearAllHistory = view;
    // The debouncing listener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a quick double tap calls onClickClearAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClearAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchKeyFragment target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlFlowlayout = null;
    target.mIvClearHistory = null;
    target.mRvSearchList = null;

    // Removing the listener also drops the anonymous listener's reference to the fragment.
    tvClearAllHistory.setOnClickListener(null);
    tvClearAllHistory = null;
  }
}
