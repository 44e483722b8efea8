/*
 * Shows a grid of HomeInfoBean videos in item_follow_video. Each Vh fills in the cover, length,
 * title and publisher name from its bean. Taps go to the inherited click listener with the bean
 * and its current position, both read from mList at tap time.
 */
package com.cydalio.khmerdaily.ui.adapter.l_video;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.ui.view.video.RefreshAdapter;
import com.cydalio.khmerdaily.utils.ImageUtils;

/**
 * Grid of videos: cover, length, title and publisher; a tap hands the video and its position to
 * the click listener.
 */
public class FollowVideoAdapter extends RefreshAdapter<HomeInfoBean> {

    public FollowVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_follow_video, parent, false));
    }

    /**
     * Every holder comes from onCreateViewHolder, which only makes Vh, so this cast holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position));
    }

    class Vh extends RecyclerView.ViewHolder {
        ImageView mCover;
        TextView mVideoTime;
        TextView mTitle;
        TextView mName;

        Vh(View itemView) {
            super(itemView);
            mCover = itemView.findViewById(R.id.iv_cover);
            mVideoTime = itemView.findViewById(R.id.tv_videoTime);
            mTitle = itemView.findViewById(R.id.tv_title);
            mName = itemView.findViewById(R.id.tv_name);
            // Set once per holder, not on every bind; the position is looked up at tap time so it
            // stays right after items are inserted or removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION comes back while a row is being removed or is not yet laid out,
                    // and such taps are dropped. A missing listener also drops the tap.
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(mList.get(position), position);
                    }
                }
            });
        }

        void setData(HomeInfoBean bean) {
            ImageUtils.loadImage(mContext, bean.getThumb(), mCover);
            mVideoTime.setText(bean.videoTime);
            mTitle.setText(bean.contentTitle);
            // Uses the user's nickname when userInfo is present, and otherwise memberName.
            mName.setText(bean.userInfo != null ? bean.userInfo.nickName : bean.memberName);
        }
    }
}
