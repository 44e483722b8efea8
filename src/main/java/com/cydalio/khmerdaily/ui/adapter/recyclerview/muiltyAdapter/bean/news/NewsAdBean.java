/*
 * Ad row wrapping a HomeInfoBean. Its type is BaseNewsAdHolder's class hash, which is the same for
 * every instance but fixed only within one process run.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news;

import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.news.BaseNewsAdHolder;

public class NewsAdBean extends NewsItemBean {
    public NewsAdBean(HomeInfoBean homeInfoBean) {
        super(homeInfoBean);
    }

    @Override
    public int getItemType() {
        return BaseNewsAdHolder.class.hashCode();
    }
}
