/*
 * Supplies the home ViewPager with one fragment per tab entry: a CoceralFragment for the tab whose
 * name equals the fixed label checked in getItem, otherwise a HomeTabFragmentNews built from that
 * entry. Tab names also serve as page titles. The adapter remembers which news fragment is the
 * primary page so that callers can reach it.
 */
package com.cydalio.khmerdaily.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.cydalio.khmerdaily.ui.fragment.coceral.CoceralFragment;
import com.cydalio.khmerdaily.ui.fragment.news.HomeTabFragmentNews;

import java.util.LinkedList;
import java.util.List;

public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {


    private final FragmentManager mFragmentManager;

    public List<HomeTabBean> mHomeTabBeen = new LinkedList<>();

    private HomeTabFragmentNews mCurrentFragment;

    public HomeViewPagerAdapter(FragmentManager fm, List<HomeTabBean> homeTabBeen) {
        super(fm);
        mFragmentManager = fm;
        mHomeTabBeen = homeTabBeen;
    }

    @Override
    public Fragment getItem(int position) {
        HomeTabBean bean = mHomeTabBeen.get(position);
        bean.setChannelSelect(true);
        if(bean.getName().equals("商会")){
            return CoceralFragment.newInstance();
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

    public void refresh(List<HomeTabBean> homeTabBeen){
        // The constructor kept the caller's list itself, so clearing and refilling it here also
        // changes that list for the caller.
        mHomeTabBeen.clear();
        mHomeTabBeen.addAll(homeTabBeen);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and recreate every page after
        // notifyDataSetChanged, so refresh rebuilds the fragments for the new tabs.
        return POSITION_NONE;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object instanceof HomeTabFragmentNews) {
            mCurrentFragment = (HomeTabFragmentNews) object;
        } else {
            // A primary page that is not a news fragment, such as the CoceralFragment, makes
            // getCurrentFragment return null.
            mCurrentFragment = null;
        }
        super.setPrimaryItem(container, position, object);
    }

    public HomeTabFragmentNews getCurrentFragment(){
        return mCurrentFragment;
    }

}
