/*
 * Builds the title tabs and underline for a CommonNavigator from a list of strings, and links each
 * tab to the ViewPager page at the same index. The navigator asks getCount for the number of tabs,
 * then getTitleView for each index and getIndicator once. refreshData swaps in new titles in place
 * and calls notifyDataSetChanged, which makes the navigator repeat those calls, so the pager's
 * pages must be updated to match.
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

public class FoundTabIndicatorAdapter extends CommonNavigatorAdapter {
    /**
     * Never null: a null argument becomes an empty list. A non-null list is kept as given, not
     * copied, so refreshData changes the caller's list too.
     */
    public List<String> mTabsTitle;
    Context mContext;
    ViewPager mViewPager;

    public FoundTabIndicatorAdapter(List<String> tabsTitle, Context context,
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
        // Titles are drawn at 16 sp, scaled by the user's font setting because the unit is SP.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_4D));
        simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_bohe));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the index captured when the view was built; after refreshData the tabs are
                // rebuilt, so the captured indexes stay in step with the list.
                mViewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(mContext.getResources().getColor(R.color.color_bohe));
        indicator.setRoundRadius(5);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(DpUtil.dp2px(25));
        indicator.setLineHeight(DpUtil.dp2px(2));
        indicator.setYOffset(0);
        return indicator;
    }

    /**
     * Clears and refills the held list, then tells the navigator to rebuild every tab. Passing
     * null makes addAll throw after the old titles are already cleared.
     */
    public void refreshData(List<String> list) {
        mTabsTitle.clear();
        mTabsTitle.addAll(list);
        notifyDataSetChanged();
    }
}
