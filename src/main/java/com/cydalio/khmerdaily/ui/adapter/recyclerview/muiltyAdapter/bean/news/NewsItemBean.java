/*
 * Abstract news row that keeps the HomeInfoBean it was built with. Subclasses choose the item type
 * and read the field directly, since it is visible to them within the package.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;

public abstract class NewsItemBean implements MultiItemEntity {
    HomeInfoBean mHomeInfoBean;

    public NewsItemBean(HomeInfoBean homeInfoBean) {
        mHomeInfoBean = homeInfoBean;
    }

    public HomeInfoBean getHomeInfoBean() {
        return mHomeInfoBean;
    }
}
