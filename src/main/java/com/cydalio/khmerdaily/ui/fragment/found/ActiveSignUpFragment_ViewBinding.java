/*
 * Sets ActiveSignUpFragment's mRecyclerView from the recycler_view id and nulls it again in
 * unbind. A missing or wrongly typed view makes the constructor throw. Only one unbind is allowed,
 * since it clears the stored target before the field.
 */
package com.cydalio.khmerdaily.ui.fragment.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class ActiveSignUpFragment_ViewBinding implements Unbinder {
  private ActiveSignUpFragment target;

  @UiThread
  public ActiveSignUpFragment_ViewBinding(ActiveSignUpFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveSignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
