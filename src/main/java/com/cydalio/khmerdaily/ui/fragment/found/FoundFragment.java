/*
 * Builds the discovery screen by sizing a placeholder view to the status bar height, then filling
 * a ViewPager with three fixed pages and binding a MagicIndicator tab bar to it. The order of the
 * fragment list must match the order of the title list, because the pager adapter and the
 * indicator both look items up by position.
 */
package com.cydalio.khmerdaily.ui.fragment.found;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.cydalio.khmerdaily.ui.view.indicator.FoundTabIndicatorAdapter;
import com.cydalio.khmerdaily.utils.ScreenDimenUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Discovery tab holding a ViewPager of the activity list, the job list and MutualHelpFragment, with
 * a tab indicator above it.
 */
public class FoundFragment extends BaseFragment {
    @BindView(R.id.fake_status_bar)
    View mFakeStatusBar;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_found);
    }

    @Override
    protected void initView() {
        super.initView();

        //设置假装statusBar高度
        ViewGroup.LayoutParams params = mFakeStatusBar.getLayoutParams();
        // The placeholder takes the status bar's height, so the content below it starts beneath
        // the bar.
        params.height = ScreenDimenUtil.getInstance().getStatusBarHeight();
        mFakeStatusBar.setLayoutParams(params);

        initIndicator();
    }

    /**
     * 初始化IndicatorView
     */
    private void initIndicator() {
        // The three instances are created once, and getItem returns the same instance for a given
        // position each time it is called.
        final List<Fragment> fragments = new ArrayList<>(3);
        // A null chamber id makes ActiveFragment send only pageNum and type "public".
        fragments.add(ActiveFragment.newInstance("public",null));
        fragments.add(new JobFragment());
        fragments.add(new MutualHelpFragment());

        FragmentStatePagerAdapter fragmentAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        mViewPager.setAdapter(fragmentAdapter);
        // The limit of 3 covers the other two of the 3 pages, so every page stays alive while
        // switching tabs.
        mViewPager.setOffscreenPageLimit(3);

        // Titles are matched to pages by index (activities, jobs, mutual help), in the same order
        // as the fragment list.
        final List<String> indicatorTitles = new ArrayList<>(3);
        indicatorTitles.add("活动");
        indicatorTitles.add("招聘");
        indicatorTitles.add("互助圈");

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        //平分宽度
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new FoundTabIndicatorAdapter(indicatorTitles, getActivity(), mViewPager));

        mMagicIndicator.setNavigator(commonNavigator);
        // Links the pager's scroll and selection events to the indicator, so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
