/*
 * News row with one image on the right. It reports NewsRightImageHolder's class hash as its item
 * type, shared by all instances within one process run.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news;

import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.news.NewsRightImageHolder;

public class NewsRightImageBean extends NewsItemBean {
    public NewsRightImageBean(HomeInfoBean homeInfoBean) {
        super(homeInfoBean);
    }

    @Override
    public int getItemType() {
        return NewsRightImageHolder.class.hashCode();
    }

}
