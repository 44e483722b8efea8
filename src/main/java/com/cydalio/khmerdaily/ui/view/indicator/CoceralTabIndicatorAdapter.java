/*
 * Supplies a magic-indicator CommonNavigator with one text tab per title string and an underline
 * of fixed width, and ties each tab click to the ViewPager page at the same index. The navigator
 * calls getCount to learn how many tabs to build, calls getTitleView once for each index, and
 * calls getIndicator for the line, so title order must match the pager's page order.
 */
package com.cydalio.khmerdaily.ui.view.indicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.utils.DpUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CoceralTabIndicatorAdapter extends CommonNavigatorAdapter {
    /**
     * Never null: a null constructor argument becomes an empty list, so getCount returns 0 instead
     * of throwing.
     */
    public List<String> mTabsTitle;
    Context mContext;
    ViewPager mViewPager;

    public CoceralTabIndicatorAdapter(List<String> tabsTitle, Context context,
                                     ViewPager viewPager){
        mTabsTitle = tabsTitle==null ?new ArrayList<String>():tabsTitle;
        mContext = context;
        mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        return mTabsTitle.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setText(mTabsTitle.get(index));
        // Titles are 15 sp; the normal and selected colours below are swapped by the title view as
        // the pager moves.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_4D));
        simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_bohe));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final index is captured per tab, so the tab at index 2 always selects page
                // 2; the pager needs at least getCount pages.
                mViewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The colour is read through the constructor's context, not the context the navigator
        // passes in.
        indicator.setColors(mContext.getResources().getColor(R.color.color_bohe));
        indicator.setRoundRadius(5);
        // MODE_EXACTLY draws the line at the fixed 25 dp width set below rather than at the
        // title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DpUtil.dp2px(25));
        indicator.setLineHeight(DpUtil.dp2px(2));
        indicator.setYOffset(0);
        return indicator;
    }
}
