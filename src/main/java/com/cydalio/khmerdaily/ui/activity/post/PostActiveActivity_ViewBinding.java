/*
 * Binds PostActiveActivity's form views to its fields and wires click handlers, on top of what
 * BasePostActivity_ViewBinding binds. The constructor looks up each view in the source tree and
 * stores it on the activity. For the range, start-time, end-time and upload-icon views it also
 * keeps the view in a field of this class, so unbind can detach its listener later. unbind may run
 * only once: it clears the activity's fields, removes the four listeners, then lets the base
 * binding clear its own.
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

public class PostActiveActivity_ViewBinding extends BasePostActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value marks the bindings as
   * already cleared.
   */
  private PostActiveActivity target;

  /**
   * Each of these view fields holds a clicked view only so that unbind can remove its listener;
   * nothing else here reads them.
   */
  private View view2131296958;

  private View view2131296964;

  private View view2131296953;

  private View view2131296518;

  @UiThread
  public PostActiveActivity_ViewBinding(PostActiveActivity target) {
    // Uses the activity's decor view as the lookup root, so every bound id must be somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostActiveActivity_ViewBinding(final PostActiveActivity target, View source) {
    // The base binding runs first, so its views are bound before this class binds the form fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view has another type, so a layout change fails at bind time rather than as a null
    // later.
    target.edit_active_name = Utils.findRequiredViewAsType(source, R.id.edit_active_name, "field 'edit_active_name'", EditText.class);
    target.edit_active_position = Utils.findRequiredViewAsType(source, R.id.edit_active_position, "field 'edit_active_position'", EditText.class);
    target.edit_active_number_limit = Utils.findRequiredViewAsType(source, R.id.edit_active_number_limit, "field 'edit_active_number_limit'", EditText.class);
    target.edit_active_phone = Utils.findRequiredViewAsType(source, R.id.edit_active_phone, "field 'edit_active_phone'", EditText.class);
    target.et_new_content = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'et_new_content'", RichTextEditor.class);
    View view;
    // Found as a plain View first because the same view is both a field and a click source;
    // castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.text_active_range, "field 'text_active_range' and method 'chooseCoceral'");
    target.text_active_range = Utils.castView(view, R.id.text_active_range, "field 'text_active_range'", TextView.class);
    view2131296958 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap opens one range chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCoceral();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_active_start_time, "field 'text_active_start_time' and method 'selectStartTime'");
    target.text_active_start_time = Utils.castView(view, R.id.text_active_start_time, "field 'text_active_start_time'", TextView.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on; the end-time view below calls the same method, so this
        // argument is what tells start from end.
        target.selectStartTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_active_end_time, "field 'text_active_end_time' and method 'selectStartTime'");
    target.text_active_end_time = Utils.castView(view, R.id.text_active_end_time, "field 'text_active_end_time'", TextView.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartTime(p0);
      }
    });
    target.mSwitchNotice = Utils.findRequiredViewAsType(source, R.id.switch_notice, "field 'mSwitchNotice'", SwitchCompat.class);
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
    PostActiveActivity target = this.target;
    // Clearing this.target right after the check makes a second unbind call throw instead of
    // touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_active_name = null;
    target.edit_active_position = null;
    target.edit_active_number_limit = null;
    target.edit_active_phone = null;
    target.et_new_content = null;
    target.text_active_range = null;
    target.text_active_start_time = null;
    target.text_active_end_time = null;
    target.mSwitchNotice = null;

    // The stored views are the only handle this class keeps to them, so their listeners are
    // removed here before the references are dropped.
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;

    // Base bindings are released last, the reverse of the constructor, where they were bound
    // first.
    super.unbind();
  }
}
