/*
 * Binds joined groups into the search-user row layout: the name, an icon loaded through
 * ImageUtils, optional content text, and a fixed state label.
 */
package com.cydalio.khmerdaily.ui.adapter.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.utils.ImageUtils;

public class MyCoceralListAdapter extends BaseQuickAdapter<CoceralBean, BaseViewHolder> {

    public MyCoceralListAdapter() {
        super(R.layout.item_search_user_layout);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(final BaseViewHolder helper, CoceralBean item) {
        helper.setText(R.id.tv_userName, item.getName());
        ImageUtils.loadImage(mContext, item.getMemberIcon(), (ImageView) helper.getView(R.id.img_user));
        // When content is null or empty the view is not written, so it keeps the text it already
        // had.
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_fansNum, item.getContent());
        }
        // Every row shows the same joined label whatever the item holds.
        helper.setText(R.id.tv_state, "已加入");
    }

}
