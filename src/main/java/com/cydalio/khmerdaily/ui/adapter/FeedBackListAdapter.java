/*
 * Shows feedback entries as rows of a caller-chosen layout, each with its creation time and its
 * text content.
 */
package com.cydalio.khmerdaily.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.FeedBackBean;
import com.cydalio.khmerdaily.utils.FormatUtils;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackBean.ResultsBean, BaseViewHolder> {
    private Context context;

    public FeedBackListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackBean.ResultsBean item) {
        // createTime goes straight to FormatUtils, with none of the seconds-to-milliseconds
        // scaling that the home news rows apply.
        helper.setText(R.id.tv_time, FormatUtils.formatDate(item.getCreateTime(),"yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_aContent,item.getContent());

    }
}
