/*
 * An activity built on BaseActivity that adds no behaviour of its own: view setup is empty, and
 * both data loading and the layout come from the base class.
 */
package com.cydalio.khmerdaily.ui.activity.news.search;

import android.os.Bundle;
import android.view.View;

import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;

public class SearchResultActivity extends BaseActivity {
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public int getContentLayout() {
        return super.getContentLayout();
    }
}
