/*
 * Binds four required views of PostQAActivity by id after the base post-screen binding. A
 * debouncing listener sends clicks on the upload icon to selectImage, and that icon is kept so
 * unbind can detach the listener. unbind works once: it nulls the activity's fields and the
 * listener, then calls the superclass.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.sendtion.xrichtext.RichTextEditor;

public class PostQAActivity_ViewBinding extends BasePostActivity_ViewBinding {
  private PostQAActivity target;

  private View iconUploadImageView;

  @UiThread
  public PostQAActivity_ViewBinding(PostQAActivity target) {
    // With no source given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostQAActivity_ViewBinding(final PostQAActivity target, View source) {
    // The superclass binds the shared post-screen views before this class binds the QA-specific
    // ones.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the text names the
    // field in that error.
    target.edit_supply_title = Utils.findRequiredViewAsType(source, R.id.edit_supply_title, "field 'edit_supply_title'", EditText.class);
    target.edit_supply_phone = Utils.findRequiredViewAsType(source, R.id.edit_supply_phone, "field 'edit_supply_phone'", EditText.class);
    target.et_new_content = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'et_new_content'", RichTextEditor.class);
    target.mRadioButtonSupply = Utils.findRequiredViewAsType(source, R.id.radio_supply, "field 'mRadioButtonSupply'", RadioButton.class);
    // The icon has no field here; it is looked up only to take the click.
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
    PostQAActivity target = this.target;
    // Calling unbind twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_supply_title = null;
    target.edit_supply_phone = null;
    target.et_new_content = null;
    target.mRadioButtonSupply = null;

    // Removing the listener drops its reference to the activity.
    iconUploadImageView.setOnClickListener(null);
    iconUploadImageView = null;

    super.unbind();
  }
}
