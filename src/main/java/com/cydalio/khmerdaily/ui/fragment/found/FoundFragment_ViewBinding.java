/*
 * Sets FoundFragment's status-bar placeholder, tab indicator and pager in one constructor call,
 * and nulls all three in unbind. Each lookup throws if its id is missing, and the two typed
 * lookups also throw on the wrong view class. unbind may run only once, as it clears its target
 * before nulling the fields.
 */
package com.cydalio.khmerdaily.ui.fragment.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  @UiThread
  public FoundFragment_ViewBinding(FoundFragment target, View source) {
    this.target = target;

    // findRequiredView returns a plain View, so mFakeStatusBar needs no cast.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'mFakeStatusBar'");
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFakeStatusBar = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
