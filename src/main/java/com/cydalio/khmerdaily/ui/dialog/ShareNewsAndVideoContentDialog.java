/*
 * Shows the shared share sheet and, when a user id is given, fills the invite-code line with that
 * id and makes it visible.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;

/**
 * 分享新闻和视频: the share sheet of a news item or a video, naming the sharer's invite code (the
 * user id) when there is one.
 */
public class ShareNewsAndVideoContentDialog extends InviteFriendShareDialog {

    public ShareNewsAndVideoContentDialog(Context context, OnClickShareType onClickShareType, String uid) {
        super(context, onClickShareType);
        // The view is looked up after the super call, which is where the sheet's layout comes
        // from; for a null or empty uid it keeps whatever visibility the layout gives it.
        TextView tvInviteCode = (TextView) findViewById(R.id.tv_invite_code);
        if (!TextUtils.isEmpty(uid)) {
            tvInviteCode.setText("我的邀请码：" + uid);
            tvInviteCode.setVisibility(View.VISIBLE);
        }
    }
}
