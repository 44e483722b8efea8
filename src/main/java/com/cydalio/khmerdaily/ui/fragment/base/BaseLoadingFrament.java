/*
 * Wraps a subclass layout in a state view so the fragment can show loading, content, empty,
 * failure or no-network screens. getContentView builds this once for BaseFragment, and the show
 * methods only switch the state view. onRetry goes back to loading and runs initData again, so a
 * subclass's initData must be fine to call more than once.
 */
package com.cydalio.khmerdaily.ui.fragment.base;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.view.loading.MultiStateView;
import com.cydalio.khmerdaily.ui.view.loading.SimpleMultiStateView;

/**
 * Fragment whose content layout sits in a SimpleMultiStateView: it opens on the loading state and
 * the subclass switches to content, empty, failure or no-network as its request ends. Tapping the
 * failure or no-network view calls onRetry.
 */
public abstract class BaseLoadingFrament extends BaseFragment {

    private SimpleMultiStateView mStateView;
    private View mLoadingContentView;

    /**
     * 内容布局
     */
    @LayoutRes
    public abstract int getLoadingContentLayoutId();

    @Override
    protected View getContentView() {
        View rootView = inflatLayout(R.layout.fragment_base_loading);
        mStateView = rootView.findViewById(R.id.loading_state_view);
        // Inflating against mStateView with attachToRoot false gives the content the state view's
        // layout params and leaves addView to attach it.
        mLoadingContentView = LayoutInflater.from(getContext()).inflate(getLoadingContentLayoutId(), mStateView, false);
        mStateView.addView(mLoadingContentView);
        mStateView.build().setonReLoadlistener(new MultiStateView.onReLoadlistener() {
            @Override
            public void onReload() {
                onRetry();
            }
        });
        return rootView;
    }

    /**
     * The view inflated from getLoadingContentLayoutId.
     */
    public View getLoadingContentView() {
        return mLoadingContentView;
    }

    /**
     * 重新加载：回到加载中再请求一次
     */
    public void onRetry() {
        showLoading();
        initData();
    }

    public void showLoading() {
        // mStateView is set in getContentView, so these switches work only after onCreateView has
        // run.
        mStateView.showLoadingView();
    }

    public void showSuccess() {
        mStateView.showContent();
    }

    public void showEmpty() {
        mStateView.showEmptyView();
    }

    public void showFaild() {
        mStateView.showErrorView();
    }

    public void showNoNet() {
        mStateView.showNoNetView();
    }
}
