/*
 * Binds PostArticleActivity's title field, column and range labels, range row, bottom bar and rich
 * editor. Clicks on the column label, range label and upload icon go to chooseColumn,
 * chooseCoceral and selectImage. Those three clicked views are also kept here so unbind can remove
 * their listeners. unbind then clears the activity's fields and finally the base binding's.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.sendtion.xrichtext.RichTextEditor;

public class PostArticleActivity_ViewBinding extends BasePostActivity_ViewBinding {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private PostArticleActivity target;

  private View view2131296972;

  private View view2131296971;

  private View view2131296518;

  @UiThread
  public PostArticleActivity_ViewBinding(PostArticleActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostArticleActivity_ViewBinding(final PostArticleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edit_article_title = Utils.findRequiredViewAsType(source, R.id.edit_article_title, "field 'edit_article_title'", EditText.class);
    View view;
    // The column label is both a field and a click source, so it is found as a View and then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.text_article_column, "field 'text_article_column' and method 'chooseColumn'");
    target.text_article_column = Utils.castView(view, R.id.text_article_column, "field 'text_article_column'", TextView.class);
    view2131296972 = view;
    // Rapid repeat taps are debounced, so one tap opens one chooser dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseColumn();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_article_coceral, "field 'text_article_coceral' and method 'chooseCoceral'");
    target.text_article_coceral = Utils.castView(view, R.id.text_article_coceral, "field 'text_article_coceral'", TextView.class);
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCoceral();
      }
    });
    // rlSection must exist in the layout even though it starts hidden; if the id is missing,
    // binding fails here with an exception.
    target.rlSection = Utils.findRequiredViewAsType(source, R.id.rlSection, "field 'rlSection'", RelativeLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.et_new_content = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'et_new_content'", RichTextEditor.class);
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
    PostArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail fast.
    this.target = null;

    target.edit_article_title = null;
    target.text_article_column = null;
    target.text_article_coceral = null;
    target.rlSection = null;
    target.rl_bottom = null;
    target.et_new_content = null;

    // Each stored view loses its listener, so no click can reach the released activity.
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;

    super.unbind();
  }
}
