/*
 * Puts a subclass's body layout inside a shared title layout. getContentView inflates
 * activity_base_title, adds the body from getBodyLayoutId() into fl_container, and returns the
 * frame. BaseActivity then binds the optional title-bar fields to that frame. initView sizes the
 * fake status bar, and the setters for the back button, title and right-hand option do nothing
 * when their view is absent.
 */
package com.cydalio.khmerdaily.ui.activity.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.utils.ScreenDimenUtil;
import com.cydalio.khmerdaily.utils.UIUtils;

public abstract class BaseTitleActivity extends BaseUploadPicActivity {

    @Nullable @BindView(R.id.tv_back) public TextView mTvBack;
    @Nullable @BindView(R.id.tv_title) public TextView mTvTitle;
    @Nullable @BindView(R.id.tv_right_option) public TextView mTvRight;
    @Nullable @BindView(R.id.rl_title) public View mRlTitle;
    @Nullable @BindView(R.id.fake_status_bar) public View mStatusBar;
    @Nullable @BindView(R.id.img_close) public View imgClose;

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container) {
        // The container passed in by BaseActivity is null, and attachToRoot is false, so the frame
        // is returned unattached for setContentView.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.activity_base_title, container, false);
        ViewGroup contentView = rootView.findViewById(R.id.fl_container);
        // The body is inflated against rootView to get layout params but is not attached; it is
        // added to fl_container only when getBodyLayoutId() is non-zero.
        View bodyView = getBodyView(inflater, rootView);
        if (bodyView != null) {
            contentView.addView(bodyView);
        }
        return rootView;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        setStatusBarImmersive(null);
        ViewGroup.LayoutParams params = mStatusBar.getLayoutParams();
        // Makes the fake bar exactly as tall as the real status bar, so the title bar sits below
        // the transparent status bar set just above.
        params.height = ScreenDimenUtil.getInstance().getStatusBarHeight();
        mStatusBar.setLayoutParams(params);
    }

    public View getBodyView(LayoutInflater inflater, ViewGroup container) {
        if (getBodyLayoutId() != 0) {
            return inflater.inflate(getBodyLayoutId(), container, false);
        }else {
            return null;
        }
    }

    public int getBodyLayoutId() {
        return 0;
    }


    @OnClick(R.id.tv_back) public void onClickBack(){
        finish();
    }

    /**
     * A resId of -1, as used by setBackText, shows text only; otherwise the drawable is sized to a
     * 25dp square and placed in the left compound slot.
     */
    public void setBackTextAndDrawable(String text, int resId) {
        if(mTvBack==null){
            return;
        }
        mTvBack.setVisibility(View.VISIBLE);
        mTvBack.setText(text);
        if (resId > -1) {
            Drawable drawable = ContextCompat.getDrawable(this, resId);
            drawable.setBounds(0, 0, UIUtils.dip2px(this, 25), UIUtils.dip2px(this,25));
            mTvBack.setCompoundDrawables(drawable,null,null,null);
        }
    }

    public void setBackText(String text) {
        setBackTextAndDrawable(text,-1);
    }

    public void setRightText(String text) {
        setRightTextAndDrawable(text, -1);
    }

    public void setTitle(String text){
        if(mTvTitle!=null){
            mTvTitle.setText(text);
        }
    }

    /**
     * setTextColor takes a packed color value, so the argument is applied as a color and is not
     * looked up as a resource.
     */
    public void setRightTextColor(int colorId){
        mTvRight.setTextColor(colorId);
    }

    public void setRightTextAndDrawable(String text, int resId) {
        if(mTvRight==null){
            return;
        }
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(text);
        if (resId > -1) {
            Drawable drawable = ContextCompat.getDrawable(this, resId);
            drawable.setBounds(0, 0, UIUtils.dip2px(this, 25), UIUtils.dip2px(this,25));
            // As with the back button, the drawable goes in the left compound slot, sized to a
            // 25dp square.
            mTvRight.setCompoundDrawables(drawable,null,null,null);
        }
    }

    public View getTitleBar(){
        return mRlTitle;
    }

    public View getColseImg(){
       return imgClose;
    }

    public View getStatueBar(){
        return mStatusBar;
    }
}
