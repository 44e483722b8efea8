/*
 * Binds recommended home items into a single-image row and turns a tap into navigation. Each row
 * shows the title, the source nickname, the formatted time and the first picture, with the
 * first-badge and delete views hidden. A tap opens news or video detail depending on the item's
 * kind, then finishes the hosting activity.
 */
package com.cydalio.khmerdaily.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.ui.activity.news.NewsDetailActivity2;
import com.cydalio.khmerdaily.ui.activity.video.VideoDetailActivity;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.ImageUtils;

public class RecommendListAdapter extends BaseQuickAdapter<HomeInfoBean, BaseViewHolder> {

    public RecommendListAdapter() {
        super(R.layout.item_home_img_one);
    }

    @Override
    @SuppressLint("DefaultLocale")
    protected void convert(BaseViewHolder holder, final HomeInfoBean item) {

        holder.setText(R.id.tv_news_title, item.contentTitle);

        // Source label is set only when a nickname exists, otherwise it is cleared.
        if (item.userInfo != null && !TextUtils.isEmpty(item.userInfo.nickName)) {
            holder.setText(R.id.tv_source, item.userInfo.nickName);
        } else {
            holder.setText(R.id.tv_source, "");
        }

        holder.setText(R.id.tv_time, FormatUtils.defaultFormatDateToString(item.createTime));

        // Hidden on every bind, so recycled rows never show this view or the delete control.
        holder.getView(R.id.tv_first).setVisibility(View.GONE);
        // Only the first picture is used, and loading is skipped when the list is null or empty.
        if (item.picList != null && item.picList.size() > 0) {
            ImageUtils.loadImage(mContext, item.picList.get(0).contentPic, (ImageView) holder.getView(R.id.iv_news_img));
        }

        holder.getView(R.id.iv_item_delete).setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An item that is neither news nor video starts nothing, but the activity is still
                // finished; the cast requires mContext to be an Activity.
                if (item.isNews()) {
                    mContext.startActivity(NewsDetailActivity2.getIntent(mContext, item.contentId, "", "", 0, "" + item.columnId));
                } else if (item.isVideo()) {
                    VideoDetailActivity.newIntent(mContext, item);
                }
                ((Activity) mContext).finish();
            }
        });
    }
}
