/*
 * Base for dialogs that inflate a layout, bind ButterKnife fields and stretch the window to full
 * width. The two-argument constructor uses another style and can pin the dialog to the bottom of
 * the screen.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.utils.UIUtils;

/**
 * 定义的一个dialog基类
 */

public abstract class BaseDialog extends Dialog {
    Context mContext;
    /**
     * inflate的xml布局文件
     */
    View mView;

    public View getView() {
        return mView;
    }

    public BaseDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }
    public BaseDialog(Context context, boolean fromBottom){
        super(context, R.style.Dialog_NoTitle);
        // fromBottom runs before mContext is assigned, which works because it uses only getWindow
        // and getContext.
        if(fromBottom){
            fromBottom();
        }
        mContext = context;
    }

    /**
     * Inflates with no parent and then calls the View overload, so this override is not
     * re-entered. mView is set for getView, and binding runs after the content is in place so that
     * annotated views can be found.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        mView = LayoutInflater.from(mContext).inflate(layoutResID, null);
        setContentView(mView);
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    /**
     * Anchors the window to the bottom-left with x and y offsets of 0 and the screen width from
     * UIUtils, then applies these attributes.
     */
    public void fromBottom(){
        WindowManager.LayoutParams WindowParams = getWindow().getAttributes();
        WindowParams.gravity = Gravity.BOTTOM|Gravity.LEFT;
        WindowParams.width= UIUtils.getScreenWidth(getContext());
        //参数为0的时候，显示的时候在最底部
        WindowParams.y=0;
        WindowParams.x=0;
        onWindowAttributesChanged(WindowParams);
    }
}
