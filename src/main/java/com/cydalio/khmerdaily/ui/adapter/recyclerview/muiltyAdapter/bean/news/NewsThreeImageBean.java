/*
 * News row with three images. It reports NewsThreeImageHolder's class hash as its item type, a
 * value shared by all instances within one process run.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news;

import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.news.NewsThreeImageHolder;

public class NewsThreeImageBean extends NewsItemBean {
    public NewsThreeImageBean(HomeInfoBean homeInfoBean) {
        super(homeInfoBean);
    }

    @Override
    public int getItemType() {
        return NewsThreeImageHolder.class.hashCode();
    }
}
