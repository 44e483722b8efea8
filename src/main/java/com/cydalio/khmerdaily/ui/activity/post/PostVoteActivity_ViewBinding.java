/*
 * Connects PostVoteActivity's title field, rich-text editor and vote layout to their views, after
 * the parent binding has wired the shared post views. Clicks on the upload icon go to selectImage.
 * unbind clears these fields and the listener first, then calls the parent's unbind. A second
 * unbind throws because target is already null.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.view.vote.AddVoteLayout;
import com.sendtion.xrichtext.RichTextEditor;

public class PostVoteActivity_ViewBinding extends BasePostActivity_ViewBinding {
  private PostVoteActivity target;

  private View viewUploadImage;

  @UiThread
  public PostVoteActivity_ViewBinding(PostVoteActivity target) {
    // With no view given, lookups run against the window's decor view, so ids are searched across
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostVoteActivity_ViewBinding(final PostVoteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edit_article_title = Utils.findRequiredViewAsType(source, R.id.edit_article_title, "field 'edit_article_title'", EditText.class);
    target.et_new_content = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'et_new_content'", RichTextEditor.class);
    target.mAddVoteLayout = Utils.findRequiredViewAsType(source, R.id.layout_add_vote, "field 'mAddVoteLayout'", AddVoteLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_upload_image, "method 'selectImage'");
    viewUploadImage = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap opens only one picker
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImage();
      }
    });
  }

  @Override
  public void unbind() {
    PostVoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails the check above.
    this.target = null;

    target.edit_article_title = null;
    target.et_new_content = null;
    target.mAddVoteLayout = null;

    // Removing the listener means the icon no longer calls into the activity after unbinding.
    viewUploadImage.setOnClickListener(null);
    viewUploadImage = null;

    super.unbind();
  }
}
