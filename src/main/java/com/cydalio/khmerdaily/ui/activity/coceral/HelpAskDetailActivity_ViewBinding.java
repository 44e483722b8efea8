/*
 * Binds HelpAskDetailActivity's own views on top of the base binding: super binds the
 * BaseMulHelpActivity views first, then this class binds the answer count, hint and like checkbox.
 * It also wires the comment box and the write-answer view to their handlers. unbind clears these
 * fields and listeners before calling super.unbind, and a second call throws.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class HelpAskDetailActivity_ViewBinding extends BaseMulHelpActivity_ViewBinding {
  /**
   * Kept apart from the superclass's target field, so each level runs its own already-cleared
   * check.
   */
  private HelpAskDetailActivity target;

  private View view2131296445;

  private View view2131297027;

  @UiThread
  public HelpAskDetailActivity_ViewBinding(HelpAskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpAskDetailActivity_ViewBinding(final HelpAskDetailActivity target, View source) {
    // The superclass binds first, so the base fields exist before the subclass binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mAnswerCount = Utils.findRequiredViewAsType(source, R.id.text_answer_count, "field 'mAnswerCount'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.cb_zan = Utils.findRequiredViewAsType(source, R.id.cb_zan, "field 'cb_zan'", CheckBox.class);
    // The comment box is bound by method only, and a tap runs the overridden onClickInputComment,
    // which branches on the mode.
    view = Utils.findRequiredView(source, R.id.et_conmment, "method 'onClickInputComment'");
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInputComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_write_answer, "method 'toWriteAnswer'");
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWriteAnswer();
      }
    });
  }

  @Override
  public void unbind() {
    HelpAskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnswerCount = null;
    target.tv_hint = null;
    target.cb_zan = null;

    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;

    // super.unbind runs last, after this level has released its own fields and listeners.
    super.unbind();
  }
}
