/*
 * Adds no behaviour of its own: the constructor hands the context and click listener straight to
 * InviteFriendShareDialog, which builds and runs the sheet.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.content.Context;

/**
 * 分享内容和视频的弹框 (the same sheet as InviteFriendShareDialog).
 */
public class ShareContentAndVideoDialog extends InviteFriendShareDialog {

    public ShareContentAndVideoDialog(Context context, OnClickShareType onClickShareType) {
        super(context, onClickShareType);
    }
}
