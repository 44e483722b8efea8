/*
 * Butter Knife view binding for UserIntroActivity: the constructor lets the base binding bind its
 * views first, then sets the intro EditText and attaches a debouncing click listener on
 * tv_right_option that calls onClickFinish. unbind reverses this, clearing the field and the
 * listener before the base unbind, and throws if called twice.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity_ViewBinding;

public class UserIntroActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private UserIntroActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View view2131297217;

  @UiThread
  public UserIntroActivity_ViewBinding(UserIntroActivity target) {
    // Without an explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIntroActivity_ViewBinding(final UserIntroActivity target, View source) {
    super(target, source);

    this.target = target;

    target.intro = Utils.findRequiredViewAsType(source, R.id.edit_user_intro, "field 'intro'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right_option, "method 'onClickFinish'");
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish();
      }
    });
  }

  @Override
  public void unbind() {
    UserIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.intro = null;

    view2131297217.setOnClickListener(null);
    view2131297217 = null;

    super.unbind();
  }
}
