/*
 * Binds NewsIncomeFragment's views from a source View: it looks up the recycler view, the empty
 * holder and tv_moneyNow by id, stores them in the fragment's public fields, and forwards clicks
 * on tv_moneyNow to the fragment's onClick through a debouncing listener. unbind reverses this and
 * may run only once.
 */
package com.cydalio.khmerdaily.ui.fragment.money;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydalio.khmerdaily.R;

public class NewsIncomeFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private NewsIncomeFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View view2131297171;

    @UiThread
    public NewsIncomeFragment_ViewBinding(final NewsIncomeFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if an id is missing from source, so the layout must contain
        // all three ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyHolder = Utils.findRequiredView(source, R.id.empty_holder, "field 'mEmptyHolder'");
        view = Utils.findRequiredView(source, R.id.tv_moneyNow, "field 'tv_moneyNow' and method 'onClick'");
        target.tv_moneyNow = Utils.castView(view, R.id.tv_moneyNow, "field 'tv_moneyNow'", TextView.class);
        view2131297171 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsIncomeFragment target = this.target;
        // A second call to unbind fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyHolder = null;
        target.tv_moneyNow = null;

        // Removes the listener so the view no longer keeps a reference to the fragment.
        view2131297171.setOnClickListener(null);
        view2131297171 = null;
    }
}
