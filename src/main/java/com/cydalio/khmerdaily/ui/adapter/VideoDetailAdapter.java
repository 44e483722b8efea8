/*
 * Reuses NewsDetailAdapter's comment rows for the video detail screen.
 */
package com.cydalio.khmerdaily.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;

import java.util.List;

/**
 * 视频详情页面的评论列表: the comment rows of a news item, in the video's page (a BaseActivity).
 */
public class VideoDetailAdapter extends NewsDetailAdapter {

    public VideoDetailAdapter(Context context, List<MultiItemEntity> data) {
        // The context must be a BaseActivity; any other context fails this cast with a
        // ClassCastException.
        super((BaseActivity) context, data);
    }
}
