/*
 * Opens a full-width dialog at the bottom of the screen with share choices. Each choice calls the
 * matching OnClickShareType method and leaves the dialog open. Cancel closes it.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cydalio.khmerdaily.R;

/**
 * 分享弹框: a bottom sheet with WeChat, Moments and QQ; each choice goes to the OnClickShareType,
 * which closes the dialog when it is done.
 */
public class InviteFriendShareDialog extends Dialog implements View.OnClickListener {

    public interface OnClickShareType {
        void onClickWechat();

        void onClickWechatComment();

        void onClickQQ();
    }

    protected OnClickShareType mOnClickShareType;

    public InviteFriendShareDialog(Context context, OnClickShareType onClickShareType) {
        super(context, R.style.dialog_share);
        this.mOnClickShareType = onClickShareType;
        setContentView(R.layout.dialog_share_invite);
        findViewById(R.id.tv_wechat).setOnClickListener(this);
        findViewById(R.id.tv_wechat_comment).setOnClickListener(this);
        findViewById(R.id.tv_qq).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // The window is pinned to the bottom and given the full screen width; its height follows
        // the content.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Without a listener, any tap closes the dialog, because no share method can run.
        if (id == R.id.tv_cancel || mOnClickShareType == null) {
            dismiss();
        } else if (id == R.id.tv_wechat) {
            mOnClickShareType.onClickWechat();
        } else if (id == R.id.tv_wechat_comment) {
            mOnClickShareType.onClickWechatComment();
        } else if (id == R.id.tv_qq) {
            mOnClickShareType.onClickQQ();
        }
    }
}
