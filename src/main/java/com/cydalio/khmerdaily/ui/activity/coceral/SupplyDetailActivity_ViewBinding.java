/*
 * Binds SupplyDetailActivity's views for Butter Knife on top of what
 * BaseDetailActivity_ViewBinding binds. It looks up the recycler view and the apply text view into
 * the activity's fields, and wires two views to applySupply and getPhone through debouncing click
 * listeners. The constructor needs the layout already set, and unbind reverses everything once,
 * detaching the listeners before the base class clears its own bindings.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class SupplyDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
  private SupplyDetailActivity target;

  private View textSupplyApplyView;

  private View textSupplyGetphoneView;

  @UiThread
  public SupplyDetailActivity_ViewBinding(SupplyDetailActivity target) {
    // With no explicit source, the window's decor view is searched, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyDetailActivity_ViewBinding(final SupplyDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and the held reference lets unbind
    // remove the listener later.
    View view = Utils.findRequiredView(source, R.id.text_supply_apply, "field 'text_supply_apply' and method 'applySupply'");
    target.text_supply_apply = Utils.castView(view, R.id.text_supply_apply, "field 'text_supply_apply'", TextView.class);
    textSupplyApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applySupply();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_supply_getphone, "method 'getPhone'");
    textSupplyGetphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getPhone();
      }
    });
  }

  @Override
  public void unbind() {
    SupplyDetailActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.text_supply_apply = null;

    textSupplyApplyView.setOnClickListener(null);
    textSupplyApplyView = null;
    textSupplyGetphoneView.setOnClickListener(null);
    textSupplyGetphoneView = null;

    super.unbind();
  }
}
