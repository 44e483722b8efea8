/*
 * Binds BaseDetailActivity's annotated fields to views found by id under a root view, and routes
 * the state button's clicks to clickCoceralState through a debouncing listener; unbind clears them
 * again.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity_ViewBinding;

public class BaseDetailActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Kept so unbind can clear the fields; null after unbind.
   */
  private BaseDetailActivity target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View view2131296346;

  @UiThread
  public BaseDetailActivity_ViewBinding(BaseDetailActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDetailActivity_ViewBinding(final BaseDetailActivity target, View source) {
    // The superclass binds BaseTitleActivity's fields first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the quoted
    // field in its message.
    target.icon_coceral = Utils.findRequiredViewAsType(source, R.id.icon_coceral, "field 'icon_coceral'", ImageView.class);
    target.text_coceral_name = Utils.findRequiredViewAsType(source, R.id.text_coceral_name, "field 'text_coceral_name'", TextView.class);
    target.text_coceral_member_name = Utils.findRequiredViewAsType(source, R.id.text_coceral_member_name, "field 'text_coceral_member_name'", TextView.class);
    view2131296346 = Utils.findRequiredView(source, R.id.btn_coceral_state, "field 'btn_coceral_state' and method 'clickCoceralState'");
    target.btn_coceral_state = Utils.castView(view2131296346, R.id.btn_coceral_state, "field 'btn_coceral_state'", TextView.class);
    // DebouncingOnClickListener drops clicks that come too soon after one it has already handled,
    // which limits duplicate follow or join requests.
    view2131296346.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCoceralState();
      }
    });
    target.text_detail_title = Utils.findRequiredViewAsType(source, R.id.text_detail_title, "field 'text_detail_title'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    BaseDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_coceral = null;
    target.text_coceral_name = null;
    target.text_coceral_member_name = null;
    target.btn_coceral_state = null;
    target.text_detail_title = null;
    target.mWebView = null;

    view2131296346.setOnClickListener(null);
    view2131296346 = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
