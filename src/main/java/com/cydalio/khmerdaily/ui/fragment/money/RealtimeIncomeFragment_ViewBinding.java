/*
 * Connects RealtimeIncomeFragment to its inflated layout. The constructor looks up three views by
 * id, stores them in the fragment's fields and forwards clicks on tv_moneyNow to onClick, and
 * unbind undoes all of this.
 */
package com.cydalio.khmerdaily.ui.fragment.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class RealtimeIncomeFragment_ViewBinding implements Unbinder {
  private RealtimeIncomeFragment target;

  /**
   * Kept here so unbind can still detach the click listener after the fragment's own field has
   * been cleared.
   */
  private View tvMoneyNowView;

  @UiThread
  public RealtimeIncomeFragment_ViewBinding(final RealtimeIncomeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong type,
    // and the quoted text names the field in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyHolder = Utils.findRequiredView(source, R.id.empty_holder, "field 'mEmptyHolder'");
    view = Utils.findRequiredView(source, R.id.tv_moneyNow, "field 'tv_moneyNow' and method 'onClick'");
    target.tv_moneyNow = Utils.castView(view, R.id.tv_moneyNow, "field 'tv_moneyNow'", TextView.class);
    tvMoneyNowView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealtimeIncomeFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyHolder = null;
    target.tv_moneyNow = null;

    tvMoneyNowView.setOnClickListener(null);
    tvMoneyNowView = null;
  }
}
