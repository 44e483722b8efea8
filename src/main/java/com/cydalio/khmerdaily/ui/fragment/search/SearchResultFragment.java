/*
 * Shows search results as three tabs in a pager: users, articles and short videos. Each tab is a
 * child fragment built with the search key taken from this fragment's arguments. initView fills
 * mTitles and mFragments in the same order, then sets a pager adapter that reads both lists by
 * position and links the tab strip to the pager.
 */
package com.cydalio.khmerdaily.ui.fragment.search;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Indexed by pager position; it must keep the same length and order as mTitles.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private String searchKey;
    /**
     * Colour of the indicator under the selected tab.
     */
    private static final int SELECTED_COLOR= Color.parseColor("#1BD4C8");


    public static Fragment getInstance(String strKey) {
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key",strKey);
        searchResultFragment.setArguments(bundle);
        return searchResultFragment;
    }

    @Override
    protected View getContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_search_result_layout, null);
    }

    @Override
    protected void initView() {
        super.initView();
        // Without arguments, searchKey stays null and the three child fragments get a null key.
        if (getArguments() != null){
            searchKey = getArguments().getString("key");
        }
        // Titles are added in the same order as the fragments below, so position i names fragment
        // i.
        mTitles.add("用户");
        mTitles.add("文章");
        mTitles.add("小视频");
        mFragments.add(SearchResultUserFragment.getInstance(searchKey));
        mFragments.add(SearchResultNewsFragment.getInstance(searchKey));
        mFragments.add(SearchResultVideoFragment.getInstance(searchKey));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setSelectedTabIndicatorColor(SELECTED_COLOR);
        // The child fragment manager makes the pages belong to this fragment, not to the activity.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }


            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        // With a limit equal to the page count, all three result pages stay attached while the
        // user switches tabs.
        viewpager.setOffscreenPageLimit(mFragments.size());
        // setupWithViewPager takes the tab labels from getPageTitle, so it must run after the
        // adapter is set.
        tabLayout.setupWithViewPager(viewpager);
        // Opens on the first tab, the user results.
        viewpager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        super.initData();

    }
}
