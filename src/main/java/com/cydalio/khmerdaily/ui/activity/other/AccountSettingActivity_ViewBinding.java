/*
 * Connects AccountSettingActivity to its layout. It fills the activity's two text-view fields and
 * puts a click listener on each of seven views, all of which forward to the activity's OnClick. It
 * keeps a reference to every clickable view so that unbind can detach the listeners and drop both
 * the views and the target. A second call to unbind fails.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that to detect a
   * repeated call.
   */
  private AccountSettingActivity target;

  /**
   * Each of these view fields holds one clickable view found in the constructor and is kept only
   * so unbind can remove its listener.
   */
  private View view2131296615;

  private View view2131296651;

  private View view2131296652;

  private View view2131296653;

  private View view2131296655;

  private View view2131296659;

  private View view2131297166;

  @UiThread
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, instead of leaving a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'OnClick'");
    view2131296615 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched. This keeps a double tap from opening a screen twice or running logout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alter_account, "method 'OnClick'");
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alter_clearCache, "method 'OnClick'");
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alter_about, "method 'OnClick'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alter_ysbh, "method 'OnClick'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alter_bqsm, "method 'OnClick'");
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'OnClick'");
    view2131297166 = view;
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
    AccountSettingActivity target = this.target;
    // Clearing target first means any later call fails here instead of reaching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_cache = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // anonymous listeners that point back to the activity.
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
  }
}
