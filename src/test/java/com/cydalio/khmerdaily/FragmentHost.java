/*
 * Lets tests show a single fragment inside the app's real activity base. getContentView gives
 * BaseActivity a bare FrameLayout with the container id, and initView fills it. Without the extra
 * the container stays empty, which leaves room for a test to add its own fragment.
 */
package com.cydalio.khmerdaily;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;

/**
 * A BaseActivity of the app that holds one fragment in R.id.fl_container, as the main screen's tab
 * host holds a tab: the fragment class named by the extra "fragment", or the one a test adds.
 */
public class FragmentHost extends BaseActivity {
    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.fl_container);
        return frame;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        String fragment = getIntent().getStringExtra("fragment");
        if (fragment == null) {
            return;
        }
        try {
            // commitNow adds the fragment at once, so its views exist when setup returns. A name
            // that is not a loadable class with a no-arg constructor fails the start with
            // IllegalStateException.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, (Fragment) Class.forName(fragment).newInstance()).commitNow();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
