/*
 * Attaches a PostNoticeActivity's views and click handlers to its layout, on top of the base
 * post-screen binding. The constructor looks up each required view by id under the source view,
 * stores it in the activity's field, and gives three clickable views debouncing listeners that
 * call the activity's handlers. The clickable views are also kept here so that unbind can detach
 * their listeners. unbind must run once, after construction: it clears the activity's fields and
 * listeners, then lets the superclass clear its own.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.sendtion.xrichtext.RichTextEditor;

public class PostNoticeActivity_ViewBinding extends BasePostActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards, which is how unbind spots a second call.
   */
  private PostNoticeActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View textGgUrgencyView;
  private View textGgMembersView;
  private View iconUploadImageView;

  @UiThread
  public PostNoticeActivity_ViewBinding(PostNoticeActivity target) {
    // Searching from the decor view covers the whole window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostNoticeActivity_ViewBinding(final PostNoticeActivity target, View source) {
    // The superclass binds the base post-screen fields from the same source first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the member in that error.
    target.edit_gg_title = Utils.findRequiredViewAsType(source, R.id.edit_gg_title, "field 'edit_gg_title'", EditText.class);
    target.mSwitchNotice = Utils.findRequiredViewAsType(source, R.id.switch_notice, "field 'mSwitchNotice'", SwitchCompat.class);
    // One lookup serves both the field and the click handler, and castView then checks the view's
    // type.
    view = Utils.findRequiredView(source, R.id.text_gg_urgency, "field 'text_gg_urgency' and method 'selectJobEducation'");
    target.text_gg_urgency = Utils.castView(view, R.id.text_gg_urgency, "field 'text_gg_urgency'", TextView.class);
    textGgUrgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler gets the clicked view; the other two handlers take no arguments.
        target.selectJobEducation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_gg_members, "field 'text_gg_members' and method 'chooseCoceral'");
    target.text_gg_members = Utils.castView(view, R.id.text_gg_members, "field 'text_gg_members'", TextView.class);
    textGgMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCoceral();
      }
    });
    target.et_new_content = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'et_new_content'", RichTextEditor.class);
    // The icon is bound only for its click, so no field is assigned.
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
    PostNoticeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_gg_title = null;
    target.mSwitchNotice = null;
    target.text_gg_urgency = null;
    target.text_gg_members = null;
    target.et_new_content = null;

    // Detaching each listener drops the anonymous listener that refers to target.
    textGgUrgencyView.setOnClickListener(null);
    textGgUrgencyView = null;
    textGgMembersView.setOnClickListener(null);
    textGgMembersView = null;
    iconUploadImageView.setOnClickListener(null);
    iconUploadImageView = null;

    // The base bindings are cleared last, after the subclass's own.
    super.unbind();
  }
}
