/*
 * Butter Knife view binding for UserInfoActivity. The constructor finds the sex, birthday, area,
 * phone and email rows and their text views under a root view, assigns them to the activity's
 * fields, and routes clicks on the sex, birthday, area and email rows and the save view to the
 * matching handlers. unbind clears all of these fields and listeners and throws if called twice.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity_ViewBinding;

public class UserInfoActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
   */
  private UserInfoActivity target;

  /**
   * The views that received listeners, kept so unbind can remove them; the save view is held only
   * here.
   */
  private View sexClickView;
  private View birthdayClickView;
  private View areaClickView;
  private View emailClickView;
  private View saveView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Takes the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    // Title-bar fields are bound by the base class before the fields of this screen.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or has an unexpected type, which
    // names the field in the error.
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    // Each row is both stored in a field and wired to its handler, so the whole row responds to
    // taps, not only its text.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'mLlSex' and method 'onClickSex'");
    target.mLlSex = Utils.castView(view, R.id.ll_sex, "field 'mLlSex'", LinearLayout.class);
    sexClickView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not open a picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSex();
      }
    });
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'mLlBirthday' and method 'onClickBirthday'");
    target.mLlBirthday = Utils.castView(view, R.id.ll_birthday, "field 'mLlBirthday'", LinearLayout.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthday();
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'mLlArea' and method 'onClickArea'");
    target.mLlArea = Utils.castView(view, R.id.ll_area, "field 'mLlArea'", LinearLayout.class);
    areaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArea();
      }
    });
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    // The phone row gets a field but no listener, so tapping it does nothing through this binding.
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_email, "field 'mLlEmail' and method 'onClickEmail'");
    target.mLlEmail = Utils.castView(view, R.id.ll_email, "field 'mLlEmail'", LinearLayout.class);
    emailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmail();
      }
    });
    // The save view is bound only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Releasing twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping views alive after its layout is gone.
    target.mTvSex = null;
    target.mLlSex = null;
    target.mTvBirthday = null;
    target.mLlBirthday = null;
    target.mTvArea = null;
    target.mLlArea = null;
    target.mTvPhoneNumber = null;
    target.mLlPhone = null;
    target.mTvEmail = null;
    target.mLlEmail = null;

    // Every listener attached in the constructor is removed here, one for each of the five stored
    // views.
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    emailClickView.setOnClickListener(null);
    emailClickView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
