package com.cydalio.khmerdaily.ui.activity.base;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Parent of BaseActivity. It is an RxAppCompatActivity because the Api classes take the activity
 * as one and bind their requests to its lifecycle.
 */
public abstract class SupportActivity extends RxAppCompatActivity {
}
