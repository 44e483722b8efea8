/*
 * Shows withdrawal records in three tabs (all, in progress and completed). Each tab is a
 * WithdrawRecordFragment built with "0", "1" or "2", paged by a ViewPager linked to a TabLayout.
 * Callers start it through newIntent, whose index extra chooses the opening tab.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.fragment.money.WithdrawRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalsListActivity extends BaseActivity {


    private static final int SELECTED_COLOR = Color.parseColor("#1BD4C8");
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * mFragments and mTitles are parallel lists: pager position n takes its fragment and tab title
     * from index n of each.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();


    @Override
    public int getContentLayout() {
        return R.layout.activity_withdrawals_list_layout;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Falls back to tab 0 when the extra is missing.
        int index = getIntent().getIntExtra("index",0);
        mTvTitle.setText("提现记录");
        mTitles.add("全部记录");
        mTitles.add("进行中");
        mTitles.add("已完成");

        mFragments.add(WithdrawRecordFragment.getInstance("0"));
        mFragments.add(WithdrawRecordFragment.getInstance("1"));
        mFragments.add(WithdrawRecordFragment.getInstance("2"));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The indicator spans only the tab's content, drawn in SELECTED_COLOR.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setSelectedTabIndicatorColor(SELECTED_COLOR);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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

        // A limit equal to the page count keeps all three fragments alive once created, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // setupWithViewPager takes tab titles from getPageTitle, so it has to follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        // ViewPager clamps an index outside 0 to 2 to the nearest page.
        viewPager.setCurrentItem(index);
    }

    @OnClick(R.id.iv_nav_back)
    public void clickBack() {
        finish();
    }

    /**
     * Opens on the first tab, which shows all records.
     */
    public static void newIntent(Context c){
        newIntent(c,0);
    }

    public static void newIntent(Context c,int index){
        Intent intent = new Intent(c, WithdrawalsListActivity.class);
        intent.putExtra("index",index);
        c.startActivity(intent);
    }
}
