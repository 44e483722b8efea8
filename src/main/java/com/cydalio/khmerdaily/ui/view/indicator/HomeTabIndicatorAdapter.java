/*
 * Builds channel tabs from HomeTabBean entries. Each tab shows the bean's name in a scaling title
 * view, and for two named channels it also loads an icon from the bean's image URL on a background
 * thread. Clicking a tab normally switches the ViewPager page. For those two channels, a user must
 * be logged in first, and the first of the two channels also needs a VIP member; otherwise the
 * click opens a login screen or a tips dialog. refreshData replaces the beans and makes the
 * navigator rebuild all tabs.
 */
package com.cydalio.khmerdaily.ui.view.indicator;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.cydalio.khmerdaily.ui.activity.other.LoginActivity2;
import com.cydalio.khmerdaily.ui.dialog.TipsDialog;
import com.cydalio.khmerdaily.utils.DpUtil;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeTabIndicatorAdapter extends CommonNavigatorAdapter {
    /**
     * Never null, because a null constructor argument becomes an empty list. A non-null list is
     * kept as given and not copied.
     */
    public List<HomeTabBean> mTabsTitle;
    Context mContext;
    ViewPager mViewPager;

    public HomeTabIndicatorAdapter(List<HomeTabBean> tabsTitle, Context context,
                                     ViewPager viewPager){
        mTabsTitle = tabsTitle==null ?new ArrayList<HomeTabBean>():tabsTitle;
        mContext = context;
        mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        return mTabsTitle.size();
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        // The view is created as ScaleTransitionPagerTitleView but held through its
        // SimplePagerTitleView type, and the setters below work on that type.
        final SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        // These channel tabs show an icon loaded from the tab's image URL
        if("黄金频道".equals(mTabsTitle.get(index).getName()) || "商会".equals(mTabsTitle.get(index).getName())){
            final String imageUrl = mTabsTitle.get(index).getImage();
            // A network read on the UI thread is not allowed, so each call starts a new thread.
            // Every rebuild of the tabs therefore downloads the icon again.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Uses the image URL read on the UI thread when the thread was started,
                        // so a later refreshData cannot change which tab's image is loaded.
                        final Drawable icon = Drawable.createFromStream(new URL(imageUrl).openStream(), "image.jpg");
                        // The view may only be changed on the UI thread, so the drawable is
                        // applied through post.
                        simplePagerTitleView.post(new Runnable() {
                            @Override
                            public void run() {
                                if(icon != null){
                                    // setCompoundDrawables draws nothing without bounds, so the
                                    // icon is fixed at 56 by 56 pixels whatever its source size
                                    // is.
                                    icon.setBounds(0, 0, 56, 56);
                                }
                                simplePagerTitleView.setCompoundDrawablePadding(10);
                                // If the stream gave no image, icon is null and no left drawable is
                                // set.
                                simplePagerTitleView.setCompoundDrawables(icon, null, null, null);
                            }
                        });
                    } catch (IOException e) {
                        // A failed or malformed download is only logged, and the tab keeps showing
                        // text alone.
                        ThrowableExtension.printStackTrace(e);
                    }

                }
            }).start();
        }

        // The name is set straight away, so the tab shows text while the icon is still loading.
        simplePagerTitleView.setText(mTabsTitle.get(index).getName());
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_4D));
        simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_bohe));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read again at click time from mTabsTitle, so after refreshData the
                // check applies to the bean now at this index.
                if("黄金频道".equals(mTabsTitle.get(index).getName())||"商会".equals(mTabsTitle.get(index).getName())){
                    // With no logged-in user, the page does not change and the login screen opens
                    // instead.
                    if(MyApplication.sInstance.getUserBean() != null){
                        if("黄金频道".equals(mTabsTitle.get(index).getName())){
                            // For example, a logged-in user who is not a VIP member taps the first
                            // channel: the dialog opens and the pager stays on its current page.
                            // The second channel only needs a login.
                            if(MyApplication.sInstance.getUserBean().isVipMember())
                                mViewPager.setCurrentItem(index);
                            else{
                                new TipsDialog(context).show();
                            }
                        }else{
                            mViewPager.setCurrentItem(index);
                        }
                    }else{
                        Intent intent = new Intent(context, LoginActivity2.class);
                        context.startActivity(intent);
                    }
                }else{
                    mViewPager.setCurrentItem(index);
                }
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
     * Clears and refills the held list in place, then asks the navigator to rebuild every tab,
     * which starts the icon downloads again. A null list makes addAll throw after the list is
     * cleared.
     */
    public void refreshData(List<HomeTabBean> list) {
        mTabsTitle.clear();
        mTabsTitle.addAll(list);
        notifyDataSetChanged();
    }
}
