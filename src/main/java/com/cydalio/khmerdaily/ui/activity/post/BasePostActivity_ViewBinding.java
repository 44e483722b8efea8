/*
 * Butter Knife binding for BasePostActivity. The constructor fills the title, post button, back
 * icon, root layout and optional fake status bar, and attaches debouncing click listeners that
 * forward the post button to clickPostButton and the back icon to clickNavBackIcon. Required views
 * raise an error naming the field when absent, while the status bar uses plain findViewById and
 * may stay null. unbind clears every field and both listeners; it throws if run twice and is
 * marked @CallSuper, so subclass bindings must call it.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.view.MyLinearLayout;

public class BasePostActivity_ViewBinding implements Unbinder {
  private BasePostActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131297007;

  private View view2131296615;

  @UiThread
  public BasePostActivity_ViewBinding(BasePostActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasePostActivity_ViewBinding(final BasePostActivity target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_post, "field 'mPostButton' and method 'clickPostButton'");
    target.mPostButton = Utils.castView(view, R.id.text_post, "field 'mPostButton'", TextView.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPostButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nav_back, "field 'mIcNavBack' and method 'clickNavBackIcon'");
    target.mIcNavBack = Utils.castView(view, R.id.iv_nav_back, "field 'mIcNavBack'", ImageView.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNavBackIcon();
      }
    });
    // Optional view: no error when it is missing, and the field is simply null.
    target.mStatusBar = source.findViewById(R.id.fake_status_bar);
    target.my_ll = Utils.findRequiredViewAsType(source, R.id.my_ll, "field 'my_ll'", MyLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mPostButton = null;
    target.mIcNavBack = null;
    target.mStatusBar = null;
    target.my_ll = null;

    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
  }
}
