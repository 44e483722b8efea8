/*
 * Binds the views of a BindPhoneActivity layout to the activity's fields and sends the clicks of
 * five of those views to the activity's single onClick method. unbind reverses all of it. The
 * constructor needs the activity's layout to be set already, because every lookup is required and
 * a missing view makes it throw. unbind clears the fields, detaches the listeners and then hands
 * over to the base binding. It may run only once.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * The activity whose fields are set. unbind nulls it, and that is how a second unbind is
   * detected.
   */
  private BindPhoneActivity target;

  /**
   * Kept only so unbind can remove the click listener from the tv_getCode view. The view fields
   * below do the same for img_clearPhone, img_clearCode, tv_clickCopy and tv_bind, in that order.
   */
  private View view2131297130;

  private View view2131296545;

  private View view2131296546;

  private View view2131297109;

  private View view2131297087;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Looks views up from the window's decor view, so it finds anything in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    // The base binding runs first, so its own fields are set before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    target.et_phoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'et_phoneNum'", EditText.class);
    // tv_getCode is both a field and a click target. It is looked up once as a plain View, kept
    // for unbind, and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'onClick'");
    target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
    view2131297130 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled. All five targets share one onClick, which tells them apart by the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_codeNum = Utils.findRequiredViewAsType(source, R.id.et_codeNum, "field 'et_codeNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clearPhone, "field 'img_clearPhone' and method 'onClick'");
    target.img_clearPhone = Utils.castView(view, R.id.img_clearPhone, "field 'img_clearPhone'", ImageView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clearCode, "field 'img_clearCode' and method 'onClick'");
    target.img_clearCode = Utils.castView(view, R.id.img_clearCode, "field 'img_clearCode'", ImageView.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_wxNum = Utils.findRequiredViewAsType(source, R.id.tv_wxNum, "field 'tv_wxNum'", TextView.class);
    // tv_clickCopy and tv_bind have no field in the activity. Only their listener is wired, so the
    // View is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_clickCopy, "method 'onClick'");
    view2131297109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phoneNum = null;
    target.tv_getCode = null;
    target.et_codeNum = null;
    target.img_clearPhone = null;
    target.img_clearCode = null;
    target.tv_wxNum = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, and those
    // listeners reference the activity.
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
