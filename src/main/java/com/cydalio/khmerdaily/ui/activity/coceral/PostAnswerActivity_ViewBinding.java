/*
 * Looks up the answer title and the input box in the given root and assigns them to
 * PostAnswerActivity, after the parent binding has handled the views declared by BasePostActivity.
 * unbind clears both fields and then calls the parent unbind.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.post.BasePostActivity_ViewBinding;

public class PostAnswerActivity_ViewBinding extends BasePostActivity_ViewBinding {
  private PostAnswerActivity target;

  @UiThread
  public PostAnswerActivity_ViewBinding(PostAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostAnswerActivity_ViewBinding(PostAnswerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mAnswerTitle = Utils.findRequiredViewAsType(source, R.id.text_answer_title, "field 'mAnswerTitle'", TextView.class);
    target.mEditAnswerContent = Utils.findRequiredViewAsType(source, R.id.edit_answer_content, "field 'mEditAnswerContent'", EditText.class);
  }

  @Override
  public void unbind() {
    PostAnswerActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnswerTitle = null;
    target.mEditAnswerContent = null;

    super.unbind();
  }
}
