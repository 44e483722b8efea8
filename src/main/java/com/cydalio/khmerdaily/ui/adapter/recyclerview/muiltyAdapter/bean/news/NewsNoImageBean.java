/*
 * Text-only news row. It reports NewsNoImageHolder's class hash as its item type, a value shared
 * by all instances within one process run.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news;

import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.news.NewsNoImageHolder;

public class NewsNoImageBean extends NewsItemBean {
    public NewsNoImageBean(HomeInfoBean homeInfoBean) {
        super(homeInfoBean);
    }

    @Override
    public int getItemType() {
        return NewsNoImageHolder.class.hashCode();
    }
}
