/*
 * Connects SearchResultVideoFragment's smart_search and rc_search fields to views in the inflated
 * layout, and clears them again on unbind through ButterKnife's Unbinder contract.
 */
package com.cydalio.khmerdaily.ui.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultVideoFragment_ViewBinding implements Unbinder {
  private SearchResultVideoFragment target;

  @UiThread
  public SearchResultVideoFragment_ViewBinding(SearchResultVideoFragment target, View source) {
    this.target = target;

    target.smart_search = Utils.findRequiredViewAsType(source, R.id.smart_search, "field 'smart_search'", SmartRefreshLayout.class);
    target.rc_search = Utils.findRequiredViewAsType(source, R.id.rc_search, "field 'rc_search'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultVideoFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_search = null;
    target.rc_search = null;
  }
}
