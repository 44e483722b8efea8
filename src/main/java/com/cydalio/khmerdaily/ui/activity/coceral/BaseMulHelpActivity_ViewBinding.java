/*
 * Binds BaseMulHelpActivity's view fields to views found in a source view and routes clicks on
 * R.id.et_conmment to onClickInputComment. The one-argument constructor uses the activity window's
 * decor view as the source. The parent binding runs first, so inherited fields are bound before
 * these. unbind reverses the work by clearing the fields and the click listener, then delegates to
 * the parent, and a second call throws.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.view.loading.SimpleMultiStateView;

public class BaseMulHelpActivity_ViewBinding extends BaseDetailActivity_ViewBinding {
    private BaseMulHelpActivity target;
    /**
     * Kept so unbind can detach the listener from the same view it was set on.
     */
    private View view2131296445;

    @UiThread
    public BaseMulHelpActivity_ViewBinding(BaseMulHelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseMulHelpActivity_ViewBinding(final BaseMulHelpActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
            "field 'mRecyclerView'", RecyclerView.class);
        target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.state_view,
            "field 'mMultiStateView'", SimpleMultiStateView.class);
        target.mTvTotalCommentCount = Utils.findRequiredViewAsType(source,
            R.id.tv_comment_total_count, "field 'mTvTotalCommentCount'", TextView.class);
        view2131296445 = Utils.findRequiredView(source, R.id.et_conmment,
            "method 'onClickInputComment'");
        // The debouncing listener filters rapid repeat clicks, so a double tap does not open two
        // comment dialogs.
        view2131296445.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickInputComment();
            }
        });
    }

    @Override
    public void unbind() {
        BaseMulHelpActivity target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mMultiStateView = null;
        target.mTvTotalCommentCount = null;

        view2131296445.setOnClickListener(null);
        view2131296445 = null;

        super.unbind();
    }
}
