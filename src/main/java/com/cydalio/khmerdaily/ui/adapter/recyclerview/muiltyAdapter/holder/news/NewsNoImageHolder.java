/*
 * Binds a news row with no picture; it adds nothing to BaseNewsHolder and only runs its init for
 * the text, badges and clicks.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.news;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsNoImageBean;

/**
 * 新闻无图
 */

public class NewsNoImageHolder extends BaseNewsHolder<NewsNoImageBean> {
    @Override
    public void init(NewsNoImageBean bean, BaseViewHolder holder, Context context) {
        super.init(bean, holder, context);
    }
}
