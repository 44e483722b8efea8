/*
 * Fills CoceralFragment's view fields from the inflated root view and wires the post-supply click,
 * then clears both again in unbind. The constructor looks up each view by id and fails if a view
 * is missing or has the wrong type. It keeps the clickable view so that unbind can remove its
 * listener. unbind may run only once; a second call throws.
 */
package com.cydalio.khmerdaily.ui.fragment.coceral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CoceralFragment_ViewBinding implements Unbinder {
  private CoceralFragment target;

  private View view2131297008;

  @UiThread
  public CoceralFragment_ViewBinding(final CoceralFragment target, View source) {
    this.target = target;

    View view;
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the field and the click handler, so the view is fetched untyped and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.text_post_supply, "field 'text_post_supply' and method 'postSupply'");
    target.text_post_supply = Utils.castView(view, R.id.text_post_supply, "field 'text_post_supply'", TextView.class);
    view2131297008 = view;
    // The debouncing listener drops rapid repeat taps before calling postSupply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postSupply();
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoceralFragment target = this.target;
    // target is nulled right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.text_post_supply = null;
    target.mBanner = null;

    // Removing the listener drops the view's reference to the fragment.
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
  }
}
