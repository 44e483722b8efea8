/*
 * Binds an ad row in the news list: it loads the bean's banner image into iv_news_img and makes
 * the whole row open the banner's target when tapped. init only delegates to setBaseData.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.ui.activity.WebViewActivityForDetail;
import com.cydalio.khmerdaily.ui.activity.news.NewsDetailActivity2;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.base.BaseMuiltyViewHolder;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.news.NewsItemBean;
import com.cydalio.khmerdaily.utils.ImgLoader;

/**
 * 新闻ad类型
 */

public class BaseNewsAdHolder<T extends NewsItemBean> extends BaseMuiltyViewHolder<T> {
    @SuppressLint("DefaultLocale")
    protected void setBaseData(NewsItemBean bean, BaseViewHolder holder, Context context) {
        HomeInfoBean homeInfoBean = bean.getHomeInfoBean();
        ImgLoader.display(bean.getHomeInfoBean().bannerImage, (ImageView) holder.getView(R.id.iv_news_img), R.drawable.bg_default_home_ad);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bannerSkipType picks the target: 0 opens the in-app detail screen for
                // bannerContentId, and 1 opens bannerSkipUrl in a web view. Any other value makes
                // the tap do nothing.
                if (homeInfoBean.bannerSkipType == 0) {//内部跳转
                    context.startActivity(NewsDetailActivity2.getIntent(context, homeInfoBean.bannerContentId, "", "", 1, ""));
                } else if (homeInfoBean.bannerSkipType == 1) {//外链
                    // The context is cast to Activity here, so this branch requires the holder to
                    // be bound with an Activity context.
                    WebViewActivityForDetail.start((Activity) context, "", homeInfoBean.bannerSkipUrl);
                }
            }
        });
    }

    @Override
    public void init(T bean, BaseViewHolder holder, Context context) {
        setBaseData(bean, holder, context);
    }

}
