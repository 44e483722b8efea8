/*
 * Shows three list pages for followed people, joined chambers and blocked authors, in tabs over a
 * ViewPager. `initView` hides the header's `tv_handle` action, fills parallel title and fragment
 * lists, installs an adapter that serves both by position, and selects the page from the "type"
 * extra. The views are injected by Butter Knife, so they are usable only after binding has run,
 * which the base class handles before `initView`.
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
import com.cydalio.khmerdaily.ui.fragment.user.MyAttentionListFragment;
import com.cydalio.khmerdaily.ui.fragment.user.MyCoceralListFragment;
import com.cydalio.khmerdaily.ui.fragment.user.MyShieldListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionListActivity extends BaseActivity {
    private static final int SELECTED_COLOR = Color.parseColor("#1BD4C8");
    @BindView(R.id.tv_handle)
    TextView tv_handle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    /**
     * Puts no "type" extra, so a launch through here always opens the first tab.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyAttentionListActivity.class));
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The "type" key differs from `MoneyDetailActivity`'s "index"; callers wanting another tab
        // must set "type" themselves.
        int index = getIntent().getIntExtra("type", 0);
        tv_handle.setVisibility(View.GONE);
        mTitles.add("关注的人");
        mTitles.add("加入的商会");
        mTitles.add("屏蔽的作者");
        // Each factory receives a number equal to its page position (0, 1, 2), and the order must
        // match `mTitles`.
        mFragments.add(MyAttentionListFragment.getInstance(0));
        mFragments.add(MyCoceralListFragment.getInstance(1));
        mFragments.add(MyShieldListFragment.getInstance(2));
        // 指示器宽度与标题文字宽度一致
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
        // Keeps all three pages alive once created, since the limit equals the page count.
        viewpager.setOffscreenPageLimit(mFragments.size());
        // Must follow `setAdapter` so the tabs take their labels from `getPageTitle`.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(index);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R.id.iv_nav_back)
    public void onBack() {
        finish();
    }

    @Override
    public int getContentLayout() {
        // The layout must contain `tv_handle`, `tabLayout`, `viewpager` and `iv_nav_back`, because
        // the generated binding requires every one of them.
        return R.layout.activity_manager_message_list_layout;
    }


}
