/*
 * Shows four income pages in a ViewPager linked to a TabLayout, and opens on the page index passed
 * in the launch intent. `newIntent` starts the activity with an "index" extra, which defaults to
 * 0. `initView` reads that extra and fills a title list and a fragment list in the same order. It
 * then installs an adapter that serves both lists by position and selects the requested page. The
 * two lists must stay the same length and order, because `getItem` and `getPageTitle` index them
 * with the same position.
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
import com.cydalio.khmerdaily.ui.fragment.money.IncomeRecordFragment;
import com.cydalio.khmerdaily.ui.fragment.money.NewsIncomeFragment;
import com.cydalio.khmerdaily.ui.fragment.money.OtherIncomeFragment;
import com.cydalio.khmerdaily.ui.fragment.money.RealtimeIncomeFragment;

import java.util.ArrayList;
import java.util.List;

public class MoneyDetailActivity extends BaseActivity {
    /**
     * Matches the position of `IncomeRecordFragment`, the fourth fragment added in `initView`, so
     * passing it to `newIntent` opens that tab.
     */
    public static final int INDEX_RECORD = 3;
    private static final int SELECTED_COLOR = Color.parseColor("#1BD4C8");
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public static void newIntent(Context context) {
        newIntent(context, 0);
    }

    /**
     * Starts the activity itself rather than returning the Intent; `initView` reads the index back
     * under the same "index" key.
     */
    public static void newIntent(Context context, int index) {
        Intent intent = new Intent(context, MoneyDetailActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        int index = getIntent().getIntExtra("index", 0);
        mTvTitle.setText("收支明细");
        mTitles.add("实时收入");
        mTitles.add("新闻收入");
        mTitles.add("其他收入");
        mTitles.add("收支记录");
        // Fragment order must mirror the titles above, e.g. position 1 pairs `NewsIncomeFragment`
        // with "新闻收入".
        mFragments.add(new RealtimeIncomeFragment());
        mFragments.add(new NewsIncomeFragment());
        mFragments.add(new OtherIncomeFragment());
        mFragments.add(new IncomeRecordFragment());

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewpager);
        // 指示器宽度与标题文字宽度一致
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
        // The limit equals the page count (4), so every created page stays alive while the user
        // switches tabs instead of being rebuilt.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // Tab labels come from the adapter's `getPageTitle`, so this must run after `setAdapter`.
        tabLayout.setupWithViewPager(viewPager);
        // Selecting the page after linking lets the tab strip follow the chosen page.
        viewPager.setCurrentItem(index);
    }

    @OnClick(R.id.iv_nav_back)
    public void clickBack() {
        finish();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_money_detail;
    }
}
