/*
 * Makes one fragment per HomeTabBean held in the inherited mHomeTabBeen list. The list starts out
 * empty.
 */
package com.cydalio.khmerdaily.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.cydalio.khmerdaily.ui.fragment.news.HomeTabFragmentNews;
import com.cydalio.khmerdaily.ui.fragment.video.HomeVideoLastedFragment2;

import java.util.LinkedList;

/**
 * Pages of the video tab, one per selected video column: the fixed first column (channelType 1)
 * is the grid of recommended videos, every other column the list of its own videos.
 */
public class VideoViewPagerAdapter extends HomeViewPagerAdapter {

    public VideoViewPagerAdapter(FragmentManager fm) {
        super(fm, new LinkedList<HomeTabBean>());
    }

    @Override
    public Fragment getItem(int position) {
        // Each fragment it makes also marks its bean as channel-selected.
        HomeTabBean bean = mHomeTabBeen.get(position);
        bean.setChannelSelect(true);
        // A channel of type 1 gets a HomeVideoLastedFragment2 with no bean passed in. Every other
        // channel gets a HomeTabFragmentNews built from its bean.
        if (bean.getChannelType() == 1) {
            return new HomeVideoLastedFragment2();
        }
        return HomeTabFragmentNews.newInstance(bean);
    }
}
