/*
 * Adds title-bar fields and a back action to BaseFragment; the three TextViews are not set in this
 * class.
 */
package com.cydalio.khmerdaily.ui.fragment.base;

import android.widget.TextView;

/**
 * Fragment with the shared title bar; its layout holds tv_back and may hold tv_title and
 * tv_right_option.
 */
public abstract class BaseTitleFragment extends BaseFragment {

    public TextView mTvTitle;
    public TextView mTvBack;
    public TextView mTvRight;

    /**
     * 返回：关闭所在的页面
     */
    public void onClickBack() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
