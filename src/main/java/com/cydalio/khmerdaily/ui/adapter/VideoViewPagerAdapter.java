package com.cydalio.khmerdaily.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.cydalio.khmerdaily.ui.fragment.news.HomeTabFragmentNews;
import com.cydalio.khmerdaily.ui.fragment.video.HomeVideoLastedFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the video tab, one per selected video column: the fixed first column (channelType 1)
 * is the grid of recommended videos, every other column the list of its own videos.
 */
public class VideoViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<HomeTabBean> mHomeTabBeen = new ArrayList<>();

    private HomeTabFragmentNews mCurrentFragment;

    public VideoViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        HomeTabBean bean = mHomeTabBeen.get(position);
        bean.setChannelSelect(true);
        if (bean.getChannelType() == 1) {
            return new HomeVideoLastedFragment2();
        }
        return HomeTabFragmentNews.newInstance(bean);
    }

    @Override
    public int getCount() {
        return mHomeTabBeen.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mHomeTabBeen.get(position).getName();
    }

    public void refresh(List<HomeTabBean> homeTabBeen) {
        mHomeTabBeen.clear();
        mHomeTabBeen.addAll(homeTabBeen);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is rebuilt when the columns change.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Only the column lists can refresh; the recommended grid leaves no current fragment.
        mCurrentFragment = object instanceof HomeTabFragmentNews ? (HomeTabFragmentNews) object : null;
        super.setPrimaryItem(container, position, object);
    }

    public HomeTabFragmentNews getCurrentFragment() {
        return mCurrentFragment;
    }
}
