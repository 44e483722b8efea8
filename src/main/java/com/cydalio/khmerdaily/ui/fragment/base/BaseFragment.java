/*
 * Gives every fragment the same start-up order: getContentView, then ButterKnife binding, then
 * initView, then initData, run once per fragment instance. The root view is kept across view
 * re-creations. The account, toast and loading-dialog helpers all forward to the host, which must
 * be a BaseActivity.
 */
package com.cydalio.khmerdaily.ui.fragment.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;

/**
 * Base for the app's fragments: builds the root view once from getContentView, binds it with
 * ButterKnife, then runs initView and initData. The host must be a BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Kept for the fragment's whole life, not just its view's, so it can be handed back unchanged.
     */
    private View mRootView;
    private Unbinder mUnbinder;

    /**
     * 加载内容布局
     */
    protected abstract View getContentView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once; when a pager asks again the same view is handed back, so
        // initView and initData (and the registrations they make) run only once per fragment.
        if (mRootView == null) {
            mRootView = getContentView();
            mUnbinder = ButterKnife.bind(this, mRootView);
            initView();
            initData();
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    /**
     * 初始化view，在getContentView之后调用
     */
    protected void initView() {

    }

    /**
     * 初始化数据，在initView之后调用
     */
    protected void initData() {

    }

    public View inflatLayout(@LayoutRes int layoutId) {
        // Inflating with no parent ignores the XML root's layout params; the container passed to
        // onCreateView is not used.
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host is another activity, and gives null while the
        // fragment is not attached, so every helper below needs an attached BaseActivity host.
        return (BaseActivity) getActivity();
    }

    public MyApplication getMyApplication() {
        return getBaseActivity().getMyApplication();
    }

    public UserBean getUserBean() {
        return getBaseActivity().getUserBean();
    }

    public boolean isLogin() {
        return getBaseActivity().isLogin();
    }

    public void checkLogin(BaseActivity.CheckLoginCallBack callBack) {
        getBaseActivity().checkLogin(callBack);
    }

    public void toast(String msg) {
        getBaseActivity().toast(msg);
    }

    public void showDialog() {
        getBaseActivity().showDialog();
    }

    public void dismissDialog() {
        getBaseActivity().dismissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {//解绑
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
