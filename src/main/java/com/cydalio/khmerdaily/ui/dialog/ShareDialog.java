/*
 * Builds the invite-to-app share sheet for a BaseActivity. Each of the three share targets passes
 * its platform name to ShareUtils and then closes the sheet.
 */
package com.cydalio.khmerdaily.ui.dialog;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.utils.ShareUtils;

/**
 * 分享APP: invites friends to the app through WeChat, Moments or QQ.
 */
public class ShareDialog extends InviteFriendShareDialog {

    public ShareDialog(final BaseActivity activity) {
        // No listener can be passed here, because the handlers call dismiss() on this dialog and
        // so cannot be created inside the super call; the field is set straight after it instead.
        super(activity, null);
        mOnClickShareType = new OnClickShareType() {
            @Override
            public void onClickWechat() {
                ShareUtils.invite(activity, Wechat.NAME);
                // Each handler closes the sheet right after starting the share, so one tap starts
                // one share.
                dismiss();
            }

            @Override
            public void onClickWechatComment() {
                ShareUtils.invite(activity, WechatMoments.NAME);
                dismiss();
            }

            @Override
            public void onClickQQ() {
                // QQ goes through ShareUtils.inviteByOrigin, while both WeChat targets use
                // ShareUtils.invite.
                ShareUtils.inviteByOrigin(activity, QQ.NAME);
                dismiss();
            }
        };
    }
}
