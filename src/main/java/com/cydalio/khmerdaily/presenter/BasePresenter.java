/*
 * Stores the activity given at construction in a protected field for subclasses to use.
 */
package com.cydalio.khmerdaily.presenter;

import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;

/**
 * Base of the screen presenters: keeps the activity the presenter works for.
 */
public class BasePresenter {

    protected BaseActivity mActivity;

    public BasePresenter(BaseActivity baseActivity) {
        this.mActivity = baseActivity;
    }
}
