/*
 * Connects FeedBackAListFragment's mRecyclerView and smart_refresh fields to views in the inflated
 * layout, and clears them again on unbind through ButterKnife's Unbinder contract.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedBackAListFragment_ViewBinding implements Unbinder {
  private FeedBackAListFragment target;

  @UiThread
  public FeedBackAListFragment_ViewBinding(FeedBackAListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackAListFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.smart_refresh = null;
  }
}
