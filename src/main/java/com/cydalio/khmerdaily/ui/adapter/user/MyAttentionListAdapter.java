/*
 * Binds user rows for two lists that share one layout. The constructor index picks the wording: 0
 * shows a follow state for each user, and any other value shows the unblock label.
 */
package com.cydalio.khmerdaily.ui.adapter.user;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.AttentionBean;
import com.cydalio.khmerdaily.utils.ImageUtils;

/**
 * 我的关注和我的黑名单
 */

public class MyAttentionListAdapter extends BaseQuickAdapter<AttentionBean, BaseViewHolder> {
    /**
     * This is fixed at construction and read on every bind.
     */
    private int index;

    public MyAttentionListAdapter(int index) {
        super(R.layout.item_search_user_layout);
        this.index = index;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(final BaseViewHolder helper, AttentionBean item) {
        helper.setText(R.id.tv_userName, item.getMemberName());
        ImageUtils.loadImage(mContext, item.getMemberIcon(), (ImageView) helper.getView(R.id.img_user));
        helper.setText(R.id.tv_fansNum, item.getIntroduction());

        if (index == 0) {
            // Only the exact string "1" counts as a mutual follow. Null or any other value shows
            // the one-way label.
            if ("1".equals(item.getHuguan())) {
                helper.setText(R.id.tv_state, "互相关注");
            } else {
                helper.setText(R.id.tv_state, "已关注");
            }
        } else {
            helper.setText(R.id.tv_state, "取消屏蔽");
        }
    }

}
