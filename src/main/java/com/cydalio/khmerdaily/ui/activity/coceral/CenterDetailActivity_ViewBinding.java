/*
 * Binds CenterDetailActivity's layout views to its fields through ButterKnife, wires five of those
 * views to its click handlers, and undoes both in unbind. The constructor looks up each view under
 * a root view and casts it before storing it on the target. For each clickable view it also keeps
 * the view in a private field, so unbind can later remove that view's listener. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeat taps. Binding must come after the layout is
 * in place, and unbind may run only once, because a second call throws.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CenterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, so a non-null value means the bindings are still live.
   */
  private CenterDetailActivity target;

  /**
   * Kept only so unbind can clear this view's click listener; the other four view fields below
   * serve the same purpose.
   */
  private View view2131296521;

  private View view2131296512;

  private View view2131296979;

  private View view2131296975;

  private View view2131296615;

  @UiThread
  public CenterDetailActivity_ViewBinding(CenterDetailActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window, which must already hold the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterDetailActivity_ViewBinding(final CenterDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.image_background, "field 'image_background' and method 'selectHeadImg'");
    // castView throws if the found view is not an ImageView, so a layout change to another widget
    // type fails at bind time rather than later.
    target.image_background = Utils.castView(view, R.id.image_background, "field 'image_background'", ImageView.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHeadImg();
      }
    });
    // Views without a click handler are found and cast in one step and are not kept, since unbind
    // only needs to null the target field.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.icon_coceral, "field 'icon_coceral' and method 'selectUserImg'");
    target.icon_coceral = Utils.castView(view, R.id.icon_coceral, "field 'icon_coceral'", ImageView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectUserImg();
      }
    });
    target.text_coceral_name = Utils.findRequiredViewAsType(source, R.id.text_coceral_name, "field 'text_coceral_name'", TextView.class);
    target.text_coceral_memberNum = Utils.findRequiredViewAsType(source, R.id.text_coceral_memberNum, "field 'text_coceral_memberNum'", TextView.class);
    // The state text is both a displayed field and the trigger for addShangHui.
    view = Utils.findRequiredView(source, R.id.text_coceral_state, "field 'text_coceral_state' and method 'addShangHui'");
    target.text_coceral_state = Utils.castView(view, R.id.text_coceral_state, "field 'text_coceral_state'", TextView.class);
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addShangHui();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_coceral_intro, "field 'text_coceral_intro' and method 'alterIntro'");
    target.text_coceral_intro = Utils.castView(view, R.id.text_coceral_intro, "field 'text_coceral_intro'", TextView.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alterIntro();
      }
    });
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    // The back arrow is bound only to a method, so no target field is assigned for it.
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onFinish'");
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, which also stops the listener fields
    // below from being dereferenced after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target fields stops the activity from holding view references after unbinding.
    target.image_background = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.icon_coceral = null;
    target.text_coceral_name = null;
    target.text_coceral_memberNum = null;
    target.text_coceral_state = null;
    target.text_coceral_intro = null;
    target.text_title = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity
    // before the view field is cleared.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
  }
}
