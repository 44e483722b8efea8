/*
 * Shows four list fragments as tabs over a ViewPager and opens on the tab the caller chose.
 * initView fills two parallel lists of titles and fragments, then builds an adapter that reads
 * both at the page position. It then keeps every page alive, links the tabs to the pager and
 * finally selects the requested page.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.app.Activity;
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
import com.cydalio.khmerdaily.ui.fragment.user.MyCollectionListFragment;
import com.cydalio.khmerdaily.ui.fragment.user.MyCommentListFragment;
import com.cydalio.khmerdaily.ui.fragment.user.MyReadListFragment;
import com.cydalio.khmerdaily.ui.fragment.user.MyZanListFragment;

import java.util.ArrayList;
import java.util.List;

public class ManagerMessageListActivity extends BaseActivity {
    @BindView(R.id.tv_handle)
    TextView tv_handle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Paired by index with mTitles. Both lists must keep the same order and length, since the
     * adapter reads the same position from each.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    /**
     * type is the zero-based tab to open first: 0 MyCommentListFragment, 1 MyZanListFragment, 2
     * MyCollectionListFragment, 3 MyReadListFragment.
     */
    public static void start(Activity activity, int type) {
        Intent in = new Intent(activity, ManagerMessageListActivity.class);
        in.putExtra("type", type);
        activity.startActivity(in);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A missing extra defaults to 0, the first tab.
        int type = getIntent().getIntExtra("type", 0);
        tv_handle.setText("管理");
        mTitles.add("评论");
        mTitles.add("点赞");
        mTitles.add("收藏");
        mTitles.add("浏览");
        mFragments.add(new MyCommentListFragment());
        mFragments.add(new MyZanListFragment());
        mFragments.add(new MyCollectionListFragment());
        mFragments.add(new MyReadListFragment());
        // The indicator is drawn only as wide as the tab's content, not across the full tab.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setSelectedTabIndicatorColor(SELECTED_COLOR);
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
        // 保留全部fragment
        viewpager.setOffscreenPageLimit(mFragments.size());
        // Called after setAdapter so the tabs are created from getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
        // Selected last so the linked tabs already exist and follow the pager; for example, type 2
        // shows the third page.
        viewpager.setCurrentItem(type);
    }

    /**
     * Static, so it is set when the class loads, before initView uses it even though it is
     * declared below.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#1BD4C8");

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_manager_message_list_layout;
    }

    @OnClick(R.id.iv_nav_back)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.tv_handle)
    public void onHandle() {

    }
}
