/*
 * Attaches click handlers to PostMulHelpActivity's three menu entries (help, Q&A, vote) after the
 * base title binding is set up by super. Each view is found with a required lookup, which throws
 * if the layout lacks that id. The views are kept in fields so unbind can remove their listeners.
 * unbind throws if called twice and hands over to the base class's unbind last.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity_ViewBinding;

public class PostMulHelpActivity_ViewBinding extends BaseTitleActivity_ViewBinding {

    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private PostMulHelpActivity target;

    private View postHelpView;
    private View postQAView;
    private View postVoteView;

    @UiThread
    public PostMulHelpActivity_ViewBinding(PostMulHelpActivity target) {
        // Searches the whole window's decor view for the menu ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostMulHelpActivity_ViewBinding(final PostMulHelpActivity target, View view) {
        super(target, view);

        this.target = target;

        // The description string names only the method, because this view is not stored in any
        // activity field.
        View view1 = Utils.findRequiredView(view, R.id.layout_need_help, "method 'postHelp'");
        postHelpView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.postHelp();
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.layout_qa, "method 'postQA'");
        postQAView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.postQA();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.layout_vote, "method 'postVote'");
        postVoteView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.postVote();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and clears the target first, so a second call throws IllegalStateException.
        PostMulHelpActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Detaching the listeners releases their references to the activity.
        postHelpView.setOnClickListener(null);
        postHelpView = null;
        postQAView.setOnClickListener(null);
        postQAView = null;
        postVoteView.setOnClickListener(null);
        postVoteView = null;

        // The base title bindings are cleared after this class's own.
        super.unbind();
    }
}
