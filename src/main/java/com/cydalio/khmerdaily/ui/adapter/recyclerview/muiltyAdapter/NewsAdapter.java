/*
 * Builds the adapter for the home news list by pairing each row holder with its layout and
 * registering the pairs with the base adapter. The news beans report their holder class's hash as
 * their item type. Each row is then bound through the registered pair that has that type.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.base.BaseMuiltyAdapter;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.base.MuiltyBean;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.news.BaseNewsAdHolder;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.news.NewsNoImageHolder;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.news.NewsRightImageHolder;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.news.NewsThreeImageHolder;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.video.VideoListBeanHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻主页的适配器
 */
public class NewsAdapter extends BaseMuiltyAdapter {

    public NewsAdapter(List<MultiItemEntity> mData) {
        super(mData);

        List<MuiltyBean> list = new ArrayList<>();

        // Five pairs cover video, text-only, one-image, three-image and ad rows. Each pair is
        // shared by every row of its type, because the base adapter keeps one pair per type.
        list.add(new MuiltyBean(new VideoListBeanHolder(), R.layout.item_new_vedio_layout));
        list.add(new MuiltyBean(new NewsNoImageHolder(), R.layout.item_home_only_text));
        list.add(new MuiltyBean(new NewsRightImageHolder(), R.layout.item_home_img_one));
        list.add(new MuiltyBean(new NewsThreeImageHolder(), R.layout.item_home_img_three));
        list.add(new MuiltyBean(new BaseNewsAdHolder<>(), R.layout.item_home_ad));


        // Registration runs right after super, so the type-to-layout map is filled before any row
        // is bound.
        register(list);
    }
}
