/*
 * Connects WithdrawRecordFragment to its layout by looking up the recycler view, the empty
 * placeholder and tv_moneyNow by id and storing them in the fragment. No click listener is
 * attached here, and unbind clears the three fields.
 */
package com.cydalio.khmerdaily.ui.fragment.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class WithdrawRecordFragment_ViewBinding implements Unbinder {
  private WithdrawRecordFragment target;

  @UiThread
  public WithdrawRecordFragment_ViewBinding(WithdrawRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout, and the typed lookups also throw on
    // a view of the wrong class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyHolder = Utils.findRequiredView(source, R.id.empty_holder, "field 'mEmptyHolder'");
    target.tv_moneyNow = Utils.findRequiredViewAsType(source, R.id.tv_moneyNow, "field 'tv_moneyNow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordFragment target = this.target;
    // Calling unbind a second time fails here, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyHolder = null;
    target.tv_moneyNow = null;
  }
}
