/*
 * Butter Knife view binding for the question list screen. The constructor finds the title, refresh
 * layout and recycler view under the given root and assigns them to the activity's fields. It also
 * puts a debounced click listener on the back icon that calls onBack. unbind can run once: it
 * nulls the three fields and removes the listener, and a second call throws.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuthenticationQuestionListActivity_ViewBinding implements Unbinder {
    private AuthenticationQuestionListActivity target;

    /**
     * Kept so unbind can remove the back icon's click listener.
     */
    private View view2131296615;

    @UiThread
    public AuthenticationQuestionListActivity_ViewBinding(AuthenticationQuestionListActivity target) {
        // Uses the window's decor view as the search root, so all bound ids must be somewhere in
        // that window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationQuestionListActivity_ViewBinding(final AuthenticationQuestionListActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // findRequiredViewAsType fails fast if the id is missing or the view is not a
        // SmartRefreshLayout.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rc_question = Utils.findRequiredViewAsType(source, R.id.rc_question, "field 'rc_question'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_nav_back, "method 'onBack'");
        view2131296615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationQuestionListActivity target = this.target;
        // Clearing target first makes any repeat call hit this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.mRefreshLayout = null;
        target.rc_question = null;

        view2131296615.setOnClickListener(null);
        view2131296615 = null;
    }
}
