/*
 * Binds PostHelpOrQaActivity's rich editor and title field, and sends upload-icon clicks to
 * selectImage, on top of the base binding. unbind clears both fields, detaches the icon listener,
 * then releases the base binding; a second call throws.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.sendtion.xrichtext.RichTextEditor;

public class PostHelpOrQaActivity_ViewBinding extends BasePostActivity_ViewBinding {
  private PostHelpOrQaActivity target;

  /**
   * Kept only so that unbind can remove the icon's click listener.
   */
  private View view2131296518;

  @UiThread
  public PostHelpOrQaActivity_ViewBinding(PostHelpOrQaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostHelpOrQaActivity_ViewBinding(final PostHelpOrQaActivity target, View source) {
    super(target, source);

    this.target = target;

    // If either view is missing from the layout, binding fails with an exception naming the field.
    target.et_new_content = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'et_new_content'", RichTextEditor.class);
    target.edit_article_title = Utils.findRequiredViewAsType(source, R.id.edit_article_title, "field 'edit_article_title'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icon_upload_image, "method 'selectImage'");
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
  }

  @Override
  public void unbind() {
    PostHelpOrQaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_new_content = null;
    target.edit_article_title = null;

    view2131296518.setOnClickListener(null);
    view2131296518 = null;

    super.unbind();
  }
}
