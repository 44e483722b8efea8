/*
 * Shows a full-width comment input panel at the bottom of the screen and opens the keyboard for
 * its text field. The send button trims the text, rejects it if it is empty, passes it to the
 * optional OnDialogClickListener and closes the panel. The cancel button and the hardware back key
 * close it without sending anything.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.utils.SystemUtils;
import com.cydalio.khmerdaily.utils.UIUtils;

/**
 * 进入输入评论的Dialog
 */

public class CommentDialog {
    private AlertDialog mAlertDialog;

    public void show(final Activity context, OnDialogClickListener mOnClickListener) {//最后一个参数是点击发送调用到哪层的参数
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.inputDialog);
        View view = View.inflate(context, R.layout.dialog_comment_dialog, null);


        // Full width with wrap-content height, so the panel takes only the height of its contents.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final EditText commentContent = (EditText) view.findViewById(R.id.et_conmment);
        // The keyboard is requested as soon as the view is inflated, before the dialog is shown.
        SystemUtils.showInput(commentContent, context);//弹出键盘

        // 添加 发送按钮点击
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means whitespace-only input is treated as empty: "   " becomes "", is
                // rejected, and the panel stays open.
                String s = commentContent.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    UIUtils.toast(context, "内容不能为空!");
                    return;
                }

                // 输入合法
                if (mOnClickListener != null) {
                    mOnClickListener.onClickSure(s);
                }
                mAlertDialog.dismiss();
            }
        });
        // 添加 取消 按钮点击
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        builder.setView(view);

        // mAlertDialog is assigned here, before show(), so it is already set by the time the user
        // can press send or cancel.
        mAlertDialog = builder.create();
        //返回事件点击
        mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Reacts only to the first back-key event, not to the repeats sent while the key
                // is held; returning false leaves the default handling in place.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    // 按物理返回键关闭弹出框
                    mAlertDialog.cancel();
                }
                return false;
            }
        });
        mAlertDialog.show();
        //最后再 大小

        WindowManager.LayoutParams params = mAlertDialog.getWindow().getAttributes();
        // Bottom-left gravity combined with screen width makes the panel span the bottom edge; for
        // example, on a 720-pixel screen it is 720 pixels wide and sits at the bottom.
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;//设置底部起点
        params.width = context.getResources().getDisplayMetrics().widthPixels;  //设置宽度

        mAlertDialog.getWindow().setAttributes(params);


    }

    public interface OnDialogClickListener {
        void onClickSure(String s);
    }
}
