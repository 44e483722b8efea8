/*
 * Base fragment that inflates a layout chosen by the subclass and keeps its root view and attached
 * context. It then runs the subclass's main once the host activity is created.
 */
package com.cydalio.khmerdaily.ui.fragment.video;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbsFragment extends Fragment {
    protected Context mContext;
    protected View mRootView;
    protected abstract int getLayoutId();
    protected abstract void main();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // main runs after onCreateView, so mRootView is already set.
        main();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
