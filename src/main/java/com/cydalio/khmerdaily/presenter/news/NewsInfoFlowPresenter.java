/*
 * Turns a list of HomeInfoBean feed records into item entities for a multi-type list. filterData
 * keeps only news, ad and video records, and getNews picks a layout bean from the ad flag and the
 * picture count. Records of any other kind are dropped, and a null input list yields an empty
 * list.
 */
package com.cydalio.khmerdaily.presenter.news;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsAdBean;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsNoImageBean;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsRightImageBean;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsThreeImageBean;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsVideoBean;

import java.util.ArrayList;
import java.util.List;

public class NewsInfoFlowPresenter {

    /**
     * 过滤数据
     */
    public List<MultiItemEntity> filterData(List<HomeInfoBean> list) {
        List<MultiItemEntity> resultList = new ArrayList<>();
        if (list != null) {
            for (HomeInfoBean homeInfoBean : list
                    ) {
                // Ads go to getNews together with news, and that branch is tested before video, so
                // a record reporting both isAd and isVideo becomes an ad item. A record matching
                // none of the three flags adds nothing.
                if (homeInfoBean.isNews() || homeInfoBean.isAd()) {
                    resultList.add(getNews(homeInfoBean));
                } else if (homeInfoBean.isVideo()) {
                    resultList.add(getVideo(homeInfoBean));
                }
            }
        }
        return resultList;
    }

    private MultiItemEntity getVideo(HomeInfoBean homeInfoBean) {
        return new NewsVideoBean(homeInfoBean);
    }

    private MultiItemEntity getNews(HomeInfoBean homeInfoBean) {
        // The ad check comes first, so an ad record becomes NewsAdBean whatever pictures it has.
        if (homeInfoBean.isAd()) {
            return new NewsAdBean(homeInfoBean);
        }
        // For example, 5 pictures gives NewsThreeImageBean, 2 pictures gives NewsRightImageBean,
        // and a null or empty picList falls through to NewsNoImageBean.
        if (homeInfoBean.picList != null && homeInfoBean.picList.size() > 2) {
            return new NewsThreeImageBean(homeInfoBean);
        }
        if (homeInfoBean.picList != null && homeInfoBean.picList.size() > 0) {
            return new NewsRightImageBean(homeInfoBean);
        }

        return new NewsNoImageBean(homeInfoBean);
    }

    public void destory() {
    }


    public Context getContext() {

        // Returns the context held in the static MyApplication.mContext field rather than one
        // passed in.
        return MyApplication.mContext;
    }
}
