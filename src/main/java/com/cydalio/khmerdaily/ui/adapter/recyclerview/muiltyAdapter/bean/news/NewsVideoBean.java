/*
 * Video news row. It reports VideoListBeanHolder's class hash as its item type, a value shared by
 * all instances within one process run.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news;

import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.video.VideoListBeanHolder;

public class NewsVideoBean extends NewsItemBean {
    public NewsVideoBean(HomeInfoBean homeInfoBean) {
        super(homeInfoBean);
    }

    @Override
    public int getItemType() {
        return VideoListBeanHolder.class.hashCode();

    }
}
