/*
 * Shows feedback as two swipeable tabs: one for sending feedback and one listing feedback already
 * sent. The tab strip follows the pager.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.fragment.user.FeedBackAListFragment;
import com.cydalio.khmerdaily.ui.fragment.user.FeedBackQFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：“我要反馈”发送反馈，“我的反馈”列出发过的反馈，点开看回复
 */
public class FeedBackActivity extends BaseActivity {

    /**
     * Pager pages by position. mTitles holds their tab labels in the same order, so both lists
     * must be filled together.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public static void newIntent(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_feed_back_layout;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("意见反馈");
        rootView.findViewById(R.id.iv_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both lists are filled before the adapter is set, because getCount and getPageTitle read
        // them directly.
        mTitles.add("我要反馈");
        mTitles.add("我的反馈");
        mFragments.add(new FeedBackQFragment());
        mFragments.add(new FeedBackAListFragment());
        ViewPager viewpager = rootView.findViewById(R.id.viewpager);
        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        // The adapter only indexes the two lists, so adding a tab means adding to both lists at
        // the same position.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        // setupWithViewPager builds the tabs from getPageTitle, so it must run after the adapter
        // is set.
        tabLayout.setupWithViewPager(viewpager);
    }
}
