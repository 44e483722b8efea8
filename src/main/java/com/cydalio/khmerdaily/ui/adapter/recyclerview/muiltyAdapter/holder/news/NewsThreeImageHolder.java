/*
 * Binds a news row with three pictures: after the shared text and click binding from
 * BaseNewsHolder, picList entries 0, 1 and 2 go into iv_img1, iv_img2 and iv_img3 in that order.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.news;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsThreeImageBean;
import com.cydalio.khmerdaily.utils.ImageUtils;

/**
 * 新闻三图
 */

public class NewsThreeImageHolder extends BaseNewsHolder<NewsThreeImageBean> {
    @Override
    public void init(NewsThreeImageBean bean, BaseViewHolder holder, Context context) {
        super.init(bean, holder, context);
        // picList needs at least three entries. With only two, get(2) throws after the first two
        // images have already been requested.
        ImageUtils.loadImage(context, bean.getHomeInfoBean().picList.get(0).contentPic, (ImageView) holder.getView(R.id.iv_img1));
        ImageUtils.loadImage(context, bean.getHomeInfoBean().picList.get(1).contentPic, (ImageView) holder.getView(R.id.iv_img2));
        ImageUtils.loadImage(context, bean.getHomeInfoBean().picList.get(2).contentPic, (ImageView) holder.getView(R.id.iv_img3));

    }
}
