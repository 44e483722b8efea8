/*
 * Fills VoteDetailActivity's vote layout, vote count text and like checkbox from the given root
 * view after the base binding has bound the inherited fields. unbind nulls these three fields once
 * and then lets the base class clear its part.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.view.vote.VoteLayout;

public class VoteDetailActivity_ViewBinding extends BaseMulHelpActivity_ViewBinding {
  private VoteDetailActivity target;

  @UiThread
  public VoteDetailActivity_ViewBinding(VoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteDetailActivity_ViewBinding(VoteDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mVoteLayout = Utils.findRequiredViewAsType(source, R.id.vote_layout, "field 'mVoteLayout'", VoteLayout.class);
    target.mVoteCount = Utils.findRequiredViewAsType(source, R.id.text_vote_count, "field 'mVoteCount'", TextView.class);
    target.cb_zan = Utils.findRequiredViewAsType(source, R.id.cb_zan, "field 'cb_zan'", CheckBox.class);
  }

  @Override
  public void unbind() {
    VoteDetailActivity target = this.target;
    // Throws on a second call, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVoteLayout = null;
    target.mVoteCount = null;
    target.cb_zan = null;

    super.unbind();
  }
}
