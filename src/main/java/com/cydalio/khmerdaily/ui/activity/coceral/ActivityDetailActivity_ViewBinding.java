/*
 * Assigns the detail screen's views to its fields and clears them again, in the ButterKnife
 * binding pattern. The constructor lets the base binding fill the inherited fields first, then
 * looks up each id in the source view and casts it to the field's type, failing if a view is
 * missing or of another type. unbind nulls the same fields, then runs the base unbind, and works
 * only once.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityDetailActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
  private ActivityDetailActivity target;

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    // With only the activity given, the window's decor view is the search root, so each id may be
    // anywhere in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTextActiveStartTime = Utils.findRequiredViewAsType(source, R.id.text_active_start_time, "field 'mTextActiveStartTime'", TextView.class);
    target.mTextActivePosition = Utils.findRequiredViewAsType(source, R.id.text_active_position, "field 'mTextActivePosition'", TextView.class);
    target.mTextActiveNumberLimit = Utils.findRequiredViewAsType(source, R.id.text_active_number_limit, "field 'mTextActiveNumberLimit'", TextView.class);
    target.mTextActiveNumberRemain = Utils.findRequiredViewAsType(source, R.id.text_active_number_remain, "field 'mTextActiveNumberRemain'", TextView.class);
    target.mTextActivePhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_active_phone_number, "field 'mTextActivePhoneNumber'", TextView.class);
    target.text_active_sign_up = Utils.findRequiredViewAsType(source, R.id.text_active_sign_up, "field 'text_active_sign_up'", TextView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextActiveStartTime = null;
    target.mTextActivePosition = null;
    target.mTextActiveNumberLimit = null;
    target.mTextActiveNumberRemain = null;
    target.mTextActivePhoneNumber = null;
    target.text_active_sign_up = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
