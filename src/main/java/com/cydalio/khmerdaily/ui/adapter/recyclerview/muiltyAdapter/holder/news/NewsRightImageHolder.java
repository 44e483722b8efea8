/*
 * Binds a news row with one picture on the right: the base binding runs first, then the first
 * picList entry is loaded into iv_news_img.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.news;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsRightImageBean;
import com.cydalio.khmerdaily.utils.ImageUtils;

/**
 * 新闻右图
 */

public class NewsRightImageHolder extends BaseNewsHolder<NewsRightImageBean> {
    @Override
    public void init(NewsRightImageBean bean, BaseViewHolder holder, Context context) {
        super.init(bean, holder, context);
        // picList must hold at least one entry, or get(0) throws while binding.
        ImageUtils.loadImage(context, bean.getHomeInfoBean().picList.get(0).contentPic, (ImageView) holder.getView(R.id.iv_news_img));
    }
}
