/*
 * Binds the views of a MyAuthenticationActivity layout to the activity's fields, and sends clicks
 * on eight of those views to the activity's OnClick method. The constructor finds each view under
 * the given root, casts it to the field's type and stores it. Views that get a click handler are
 * also kept in this object's own fields so that unbind can detach their listeners. unbind reverses
 * the work and may run only once after construction, because a second call finds target already
 * cleared and throws.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.view.CircleDotProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks this binding as released.
   */
  private MyAuthenticationActivity target;

  /**
   * Kept only so that unbind can remove the listener later; the activity field may point to the
   * same view.
   */
  private View tvLjrzView;

  private View tvWnrzView;

  private View tvTipsView;

  private View tvYwrzNumView;

  private View tvRzglNumView;

  private View imgMoreView;

  private View tvHelpRzView;

  private View rlRzNumView;

  @UiThread
  public MyAuthenticationActivity_ViewBinding(MyAuthenticationActivity target) {
    // Searching from the window's decor view covers the whole window, so the activity's content
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAuthenticationActivity_ViewBinding(final MyAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception that carries the given description if the id is
    // missing or the view is of another type, so the layout and these fields must stay in step.
    target.cir_icon = Utils.findRequiredViewAsType(source, R.id.cir_icon, "field 'cir_icon'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_rz = Utils.findRequiredViewAsType(source, R.id.tv_rz, "field 'tv_rz'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.bar_null, "field 'progressBar'", CircleDotProgressBar.class);
    target.tv_auNum = Utils.findRequiredViewAsType(source, R.id.tv_auNum, "field 'tv_auNum'", TextView.class);
    // One lookup serves both the field cast and the listener, so the field and the click handler
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_ljrz, "field 'tv_ljrz' and method 'OnClick'");
    target.tv_ljrz = Utils.castView(view, R.id.tv_ljrz, "field 'tv_ljrz'", TextView.class);
    tvLjrzView = view;
    // A debouncing listener ignores further clicks until the main thread re-enables it, so a quick
    // double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight handlers call the same OnClick and pass it the clicked view, which is the only
        // way that method can tell them apart.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wnrz, "field 'tv_wnrz' and method 'OnClick'");
    target.tv_wnrz = Utils.castView(view, R.id.tv_wnrz, "field 'tv_wnrz'", TextView.class);
    tvWnrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'OnClick'");
    target.tv_tips = Utils.castView(view, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    tvTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ywrzNum, "field 'tv_ywrzNum' and method 'OnClick'");
    target.tv_ywrzNum = Utils.castView(view, R.id.tv_ywrzNum, "field 'tv_ywrzNum'", TextView.class);
    tvYwrzNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_gxNum is bound to a field only and gets no click handler; tv_rzNum below is handled the
    // same way.
    target.tv_gxNum = Utils.findRequiredViewAsType(source, R.id.tv_gxNum, "field 'tv_gxNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rzglNum, "field 'tv_rzglNum' and method 'OnClick'");
    target.tv_rzglNum = Utils.castView(view, R.id.tv_rzglNum, "field 'tv_rzglNum'", TextView.class);
    tvRzglNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_rzNum = Utils.findRequiredViewAsType(source, R.id.tv_rzNum, "field 'tv_rzNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'img_more' and method 'OnClick'");
    target.img_more = Utils.castView(view, R.id.img_more, "field 'img_more'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_helpRZ has no field in the activity, so this binding holds the only reference that unbind
    // can use to reach it. rl_rzNum below is handled the same way.
    view = Utils.findRequiredView(source, R.id.tv_helpRZ, "method 'OnClick'");
    tvHelpRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rzNum, "method 'OnClick'");
    rlRzNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAuthenticationActivity target = this.target;
    // A second unbind, or a call made after a failed release, throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that any later call is rejected by the check above.
    this.target = null;

    // Once these are nulled, the activity no longer holds its views, and any code that reads these
    // fields after unbind gets null.
    target.cir_icon = null;
    target.tv_name = null;
    target.tv_rz = null;
    target.progressBar = null;
    target.tv_auNum = null;
    target.tv_ljrz = null;
    target.tv_wnrz = null;
    target.tv_tips = null;
    target.tv_ywrzNum = null;
    target.tv_gxNum = null;
    target.tv_rzglNum = null;
    target.tv_rzNum = null;
    target.img_more = null;

    // Each anonymous listener holds the activity; removing it stops the view from keeping the
    // activity reachable after unbind.
    tvLjrzView.setOnClickListener(null);
    tvLjrzView = null;
    tvWnrzView.setOnClickListener(null);
    tvWnrzView = null;
    tvTipsView.setOnClickListener(null);
    tvTipsView = null;
    tvYwrzNumView.setOnClickListener(null);
    tvYwrzNumView = null;
    tvRzglNumView.setOnClickListener(null);
    tvRzglNumView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    tvHelpRzView.setOnClickListener(null);
    tvHelpRzView = null;
    rlRzNumView.setOnClickListener(null);
    rlRzNumView = null;
  }
}
