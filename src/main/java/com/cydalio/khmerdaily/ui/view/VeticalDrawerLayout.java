/*
 * Keeps one flag, mIsClose, which decides both what isClose reports and whether a finished
 * slide-up may hide the view. The view starts hidden (GONE) and closed. Touch handling lets a
 * clear upward drag be taken away from the children, and that drag ends by putting the menu away.
 */
package com.cydalio.khmerdaily.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 竖直抽屉: holds the channel menu, which drops down over the page. open() opens the page again,
 * that is it puts the menu away; showMenu() brings the menu down. While touch is allowed, an
 * upward swipe on the menu puts it away too.
 */
public class VeticalDrawerLayout extends FrameLayout {

    private boolean mIsClose = true;
    private boolean mCanTouch = true;
    private float mDownY;
    private int mTouchSlop;

    public VeticalDrawerLayout(Context context) {
        this(context, null);
    }

    public VeticalDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setVisibility(View.GONE);
    }

    /**
     * 菜单是否收起
     */
    public boolean isClose() {
        return mIsClose;
    }

    /**
     * 打开页面, i.e. slides the menu up and out of sight.
     */
    public void open() {
        mIsClose = true;
        // Slides up by the full height. The view is hidden at the end only if no showMenu call has
        // reopened it in the meantime.
        animate().translationY(-getHeight()).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (mIsClose) {
                    setVisibility(View.GONE);
                }
            }
        }).start();
    }

    /**
     * 放下菜单
     */
    public void showMenu() {
        mIsClose = false;
        setVisibility(View.VISIBLE);
        // The menu starts one height above its place and slides down. Before the view has been
        // laid out, getHeight() is 0, so the menu just appears.
        setTranslationY(-getHeight());
        animate().translationY(0).withEndAction(null).start();
    }

    public void setCanTouch(boolean canTouch) {
        this.mCanTouch = canTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mCanTouch) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && mDownY - ev.getY() > mTouchSlop) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mCanTouch) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && mDownY - event.getY() > mTouchSlop) {
            open();
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }
}
