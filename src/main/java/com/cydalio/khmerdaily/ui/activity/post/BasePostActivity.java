/*
 * Shared frame for posting screens: the base layout supplies a title, a back icon, a post button
 * and a fake status bar, and each subclass adds its own form through getPostLayoutId. initView
 * inflates that form into the root, binds views, fills the title from getPostTitle and sizes the
 * fake status bar. Clicks on the back icon go to onNavBackClick, and clicks on the post button go
 * to onPostButtonClick, the latter only after checkLogin reports success.
 */
package com.cydalio.khmerdaily.ui.activity.post;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.view.MyLinearLayout;
import com.cydalio.khmerdaily.utils.ScreenDimenUtil;

public abstract class BasePostActivity extends BaseUploadPicActivity {


    @BindView(R.id.my_ll)
    MyLinearLayout my_ll;

    @BindView(R.id.text_title)
    public TextView mTextTitle;

    @BindView(R.id.text_post)
    public TextView mPostButton;

    @BindView(R.id.iv_nav_back)
    public ImageView mIcNavBack;

    @Nullable
    @BindView(R.id.fake_status_bar)
    public View mStatusBar;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getContentView(inflater, container);
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_post_base;
    }



    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Inflated without a parent, so addView supplies the params; -1 is MATCH_PARENT for width
        // and height, and rootView must be a ViewGroup for the cast.
        View contentView = getLayoutInflater().inflate(getPostLayoutId(), null);
        ((ViewGroup) rootView).addView(contentView, new ViewGroup.LayoutParams(-1, -1));
        // Binding happens after the subclass layout is attached, so fields bound to views in that
        // layout can be found; the unbinder is kept in mUnbinder.
        mUnbinder = ButterKnife.bind(this);
        mTextTitle.setText(getPostTitle());

        setStatusBarImmersive(null);
        ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
        // The placeholder view takes the system status bar height reported by ScreenDimenUtil,
        // while my_ll is set to fit system windows.
        layoutParams.height = ScreenDimenUtil.getInstance().getStatusBarHeight();
        mStatusBar.setLayoutParams(layoutParams);
        my_ll.setFitsSystemWindows(true);


    }

    @OnClick(R.id.iv_nav_back)
    public void clickNavBackIcon() {
        onNavBackClick();
    }

    @OnClick(R.id.text_post)
    public void clickPostButton() {
        // A failed login does nothing here; the post action runs only from loginSuccess.
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                onPostButtonClick();
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    /**
     * Subclasses toggle whether the post button accepts clicks with this pair.
     */
    public void ablePostButton(){
        mPostButton.setEnabled(true);
    }

    public void disablePostButton(){
        mPostButton.setEnabled(false);
    }

    abstract protected int getPostLayoutId();

    abstract protected String getPostTitle();

    /**
     * 监听返回按钮
     */
    abstract public void onNavBackClick();

    /**
     * 监听发布按键
     */
    abstract public void onPostButtonClick();


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
