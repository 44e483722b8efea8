/*
 * Binds search result entries to a row showing the name, icon, member count and state text, with
 * no click handling of its own.
 */
package com.cydalio.khmerdaily.ui.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.utils.ImageUtils;

public class SearchUserListAdapter extends BaseQuickAdapter<CoceralBean, BaseViewHolder> {

    public SearchUserListAdapter() {
        super(R.layout.item_search_user_layout);
    }

    @Override
    @SuppressLint("DefaultLocale")
    protected void convert(BaseViewHolder holder, final CoceralBean item) {
        holder.setText(R.id.tv_userName, item.getName());
        ImageUtils.loadImage(mContext, item.getMemberIcon(), (ImageView) holder.getView(R.id.img_user));
        // Concatenating with an empty string makes the count text, so setText shows the number
        // instead of treating it as a resource id.
        holder.setText(R.id.tv_fansNum, "" + item.getMemberNum());
        holder.setText(R.id.tv_state, item.getMemberState());
    }

}
