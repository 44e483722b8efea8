/*
 * Gives subclasses one hook, main, which runs after the content view is set and mContext is
 * assigned, so views can be found there.
 */
package com.cydalio.khmerdaily.ui.activity.video;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Base activity that sets the layout from getLayoutId and then runs main, the counterpart of
 * AbsFragment for activities.
 */
public abstract class AbsActivity extends AppCompatActivity {
    /**
     * Set to the activity itself in onCreate, before main runs.
     */
    protected Context mContext;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        main();
    }

    /**
     * Runs once the layout is set; subclasses find their views and start their work here.
     */
    protected void main() {

    }
}
