/*
 * Extends the title binding with the ViewPager and MagicIndicator fields of
 * BaseTitleAndTabActivity, both required. The title views are bound first through super. unbind
 * clears this class's own fields and then calls the parent's unbind.
 */
package com.cydalio.khmerdaily.ui.activity.base;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BaseTitleAndTabActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private BaseTitleAndTabActivity target;

  @UiThread
  public BaseTitleAndTabActivity_ViewBinding(BaseTitleAndTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTitleAndTabActivity_ViewBinding(BaseTitleAndTabActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if vp_viewpager or vp_indicator is missing or has the wrong
    // type.
    target.mVpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'mVpViewpager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.vp_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    BaseTitleAndTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpViewpager = null;
    target.mMagicIndicator = null;

    // Runs last, so the title fields and the back-button listener are cleared after the tab
    // fields; a repeated call throws here before reaching super.
    super.unbind();
  }
}
