/*
 * Base activity for the app's screens. onCreate inflates getContentLayout() through createView,
 * binds ButterKnife to the result, makes the status bar transparent, sets the view as content, and
 * then calls initView and initData in that order. Each instance is registered with
 * MyActivityManager for its lifetime and unbound on destroy. The class also wraps the user state
 * held in MyApplication and offers login checks. A login check keeps its callback so that a later
 * REQUEST_LOGIN result in onActivityResult can report to that same callback.
 */
package com.cydalio.khmerdaily.ui.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.net.api.income.ApiRegisterBonus;
import com.cydalio.khmerdaily.net.bean.money.RegisterBonusBean;
import com.cydalio.khmerdaily.ui.dialog.LoadingDialog;
import com.cydalio.khmerdaily.utils.MyActivityManager;
import com.cydalio.khmerdaily.utils.ScreenDimenUtil;
import com.cydalio.khmerdaily.utils.UIUtils;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

public abstract class BaseActivity extends SupportActivity {

    /**
     * 登录
     */
    public static final int REQUEST_LOGIN = 2;

    /**
     * Set by createView and released once in onDestroy.
     */
    public Unbinder mUnbinder;
    /**
     * Created on the first showDialog call and reused after that.
     */
    LoadingDialog mLoadingDialog;

    private View mRootView;
    /**
     * Holds the callback from the latest checkLogin or checkLoginForLogin call; each call replaces
     * the previous one.
     */
    private CheckLoginCallBack mCheckLoginCallBack;


    /**
     * Called after the root view is set as content and bound, so fields bound by ButterKnife can
     * already be used here.
     */
    protected abstract void initView(View rootView, Bundle savedInstanceState);

    /**
     * Subclasses that keep the default getContentView must override this with a real layout id.
     */
    public int getContentLayout() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container is null, so the inflated view is not attached here; setContentView
        // attaches it.
        mRootView = createView(getLayoutInflater(), null, savedInstanceState);
        setContentView(mRootView);
        // initData runs after initView, so it can rely on the views that initView has set up.
        initView(mRootView, savedInstanceState);
        initData();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewGroup mContentView = findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
        }
        ScreenDimenUtil.setLightStatusBar(this, true);
        // Paired with removeActivity in onDestroy, so the manager holds this activity only while
        // it is alive.
        MyActivityManager.addActivity(this);
    }

    /**
     * 初始化数据，在initView之后调用
     */
    protected void initData() {

    }

    /**
     * 构建view
     */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getContentView(inflater, container);
        // Binds this activity's annotated fields to views inside the new root, before
        // setContentView is called.
        mUnbinder = ButterKnife.bind(this, rootView);//绑定到butterknife
        setStatusBarImmersive(null);//设置状态栏透明
        return rootView;
    }

    /**
     * 加载内容布局
     */
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        // With a null container, inflate returns the inflated layout root without attaching it to
        // a parent.
        return (inflater.inflate(getContentLayout(), container));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the reset to null make sure unbind runs at most once per activity.
        if (mUnbinder != null) {//解绑
            mUnbinder.unbind();
            mUnbinder = null;
        }
        MyActivityManager.removeActivity(this);
    }

    /**
     * 设置状态栏透明
     */
    public void setStatusBarImmersive(@Nullable View needOffsetView) {
        // Passing null means no view is pushed down below the transparent status bar.
        StatusBarUtil.setTransparentForImageView(this, needOffsetView);
    }

    /**
     * 声明如果RootView是CoordinatorLayout，不需要offset，可以选择这个方法
     */
    public void setStatusBarImmersiveInCoordinatorLayout() {
        StatusBarUtil.setTranslucentForCoordinatorLayout(this, 0);
    }

    public void toast(String msg) {
        UIUtils.toast(this, msg);
    }

    public boolean isLogin() {
        // A user counts as logged in when the application holds a non-null UserBean.
        return ((MyApplication) getApplication()).getUserBean() != null;
    }

    public void updateUser(UserBean bean) {
        ((MyApplication) getApplication()).updateUser(bean);
    }

    public MyApplication getMyApplication() {
        return ((MyApplication) getApplication());
    }

    public UserBean getUserBean() {
        return ((MyApplication) getApplication()).getUserBean();
    }

    public void clearUser() {
        ((MyApplication) getApplication()).clearUser();
    }


    /**
     * 判断是否有登录，如果已经登录，则回调成功，否则回调失败并提示先登录
     */
    public void checkLogin(CheckLoginCallBack callBack) {
        mCheckLoginCallBack = callBack;
        if (isLogin()) {
            mCheckLoginCallBack.loginSuccess();
        } else {
            mCheckLoginCallBack.loginFailed();
            // Only this variant shows the prompt to log in first; checkLoginForLogin reports
            // failure silently.
            toast("请先登录");
        }
    }

    /**
     * 判断是否有登录，如果已经登录，则回调成功，否则回调失败
     */
    public void checkLoginForLogin(CheckLoginCallBack callBack) {
        mCheckLoginCallBack = callBack;
        if (isLogin()) {
            mCheckLoginCallBack.loginSuccess();
        } else {
            mCheckLoginCallBack.loginFailed();
        }
    }

    /**
     * 登录的回调
     */
    public interface CheckLoginCallBack {
        void loginSuccess();

        void loginFailed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK for REQUEST_LOGIN, including a cancel, reports failure.
        // The stored callback can therefore run again after checkLogin has already called
        // loginFailed.
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                if (mCheckLoginCallBack != null) {
                    mCheckLoginCallBack.loginSuccess();
                }
            } else {
                if (mCheckLoginCallBack != null) {
                    mCheckLoginCallBack.loginFailed();
                }
            }
        }
    }

    public void showDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    public void dismissDialog() {
        // If showDialog was never called, the field is null; the exception from that case is
        // caught and only printed.
        try {

            mLoadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerBonus(){
        HashMap<String, Object> map = new HashMap<>();

        HttpOnNextListener<RegisterBonusBean> listener = new HttpOnNextListener<RegisterBonusBean>() {
            @Override
            public void onNext(RegisterBonusBean result) {
              // The newcomer red bag is shown only for a non-null result whose getIsRegister()
              // returns 0, using the SUPPLY_WX param value as its text.
              if(result != null && result.getIsRegister() == 0){
                 String totalPrice =  result.getSUPPLY_WX().getParamValue();
                 UIUtils.showNewerRedBag(BaseActivity.this,totalPrice);
              }
            }
        };
        ApiRegisterBonus api = new ApiRegisterBonus(listener,this,map);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
