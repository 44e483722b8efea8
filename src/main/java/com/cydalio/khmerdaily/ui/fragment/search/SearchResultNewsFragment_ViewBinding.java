/*
 * Butter Knife view binding for SearchResultNewsFragment: the constructor finds the refresh layout
 * and the list in the given view and sets them on the fragment, and unbind clears them again.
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

public class SearchResultNewsFragment_ViewBinding implements Unbinder {
  private SearchResultNewsFragment target;

  @UiThread
  public SearchResultNewsFragment_ViewBinding(SearchResultNewsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails when it is bound.
    target.smart_search = Utils.findRequiredViewAsType(source, R.id.smart_search, "field 'smart_search'", SmartRefreshLayout.class);
    target.rc_search = Utils.findRequiredViewAsType(source, R.id.rc_search, "field 'rc_search'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultNewsFragment target = this.target;
    // A second unbind is rejected. target is cleared first so the binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_search = null;
    target.rc_search = null;
  }
}
