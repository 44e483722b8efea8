/*
 * Binds PostSupplyActivity's required views by id after the base post-screen binding. Two
 * clickable views get debouncing listeners: the scope label calls chooseCoceral and the upload
 * icon calls selectImage. Both clickable views are kept so unbind can detach them. unbind runs
 * once: it nulls the activity's fields and listeners, then calls the superclass.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.sendtion.xrichtext.RichTextEditor;

public class PostSupplyActivity_ViewBinding extends BasePostActivity_ViewBinding {
  private PostSupplyActivity target;

  private View textSupplyCoceralView;
  private View iconUploadImageView;

  @UiThread
  public PostSupplyActivity_ViewBinding(PostSupplyActivity target) {
    // Without an explicit source, lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostSupplyActivity_ViewBinding(final PostSupplyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edit_supply_title = Utils.findRequiredViewAsType(source, R.id.edit_supply_title, "field 'edit_supply_title'", EditText.class);
    target.edit_supply_phone = Utils.findRequiredViewAsType(source, R.id.edit_supply_phone, "field 'edit_supply_phone'", EditText.class);
    target.et_new_content = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'et_new_content'", RichTextEditor.class);
    // One lookup serves as both the label field and the click target; castView then checks that it
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.text_supply_coceral, "field 'text_supply_coceral' and method 'chooseCoceral'");
    target.text_supply_coceral = Utils.castView(view, R.id.text_supply_coceral, "field 'text_supply_coceral'", TextView.class);
    textSupplyCoceralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCoceral();
      }
    });
    // A missing or wrongly typed view here throws, with the quoted text naming the field.
    target.mRadioButtonSupply = Utils.findRequiredViewAsType(source, R.id.radio_supply, "field 'mRadioButtonSupply'", RadioButton.class);
    // The icon is bound only for its click; no field holds it.
    view = Utils.findRequiredView(source, R.id.icon_upload_image, "method 'selectImage'");
    iconUploadImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
  }

  @Override
  public void unbind() {
    PostSupplyActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_supply_title = null;
    target.edit_supply_phone = null;
    target.et_new_content = null;
    target.text_supply_coceral = null;
    target.mRadioButtonSupply = null;

    // Clearing each listener removes the anonymous listener's reference to the activity.
    textSupplyCoceralView.setOnClickListener(null);
    textSupplyCoceralView = null;
    iconUploadImageView.setOnClickListener(null);
    iconUploadImageView = null;

    // The base bindings are released after the subclass's own.
    super.unbind();
  }
}
