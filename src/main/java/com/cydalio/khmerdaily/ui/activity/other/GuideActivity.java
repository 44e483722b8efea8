/*
 * Decides at launch whether to show the guide. When the stored flag says the guide is done, it
 * opens MainActivity and closes itself at once. Otherwise it shows the guide images in a pager
 * under a row of dots. The pager and the dot row both take their count from GUIDE_PAGES, so they
 * always agree. ViewPagerHelper moves the selected dot as the user swipes, and tapping a dot moves
 * the pager. onClickTvGo writes the flag as false before opening MainActivity, so later launches
 * skip the guide.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.manager.PrefUtils;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 引导页：the launcher. On a first start it shows the guide pages and its button opens
 * MainActivity; once the guide has been gone through, the app opens MainActivity straight away.
 */
public class GuideActivity extends BaseActivity {

    /**
     * Drawables in page order. Both adapters read their count from this array, so adding or
     * removing an entry changes the number of pages and the number of dots together.
     */
    private static final int[] GUIDE_PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    @BindView(R.id.vp_view_pager)
    ViewPager mVpViewPager;
    @BindView(R.id.circle_indicator)
    MagicIndicator mCircleIndicator;
    @BindView(R.id.tv_go)
    TextView mTvGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the flag says the guide need not show, this screen hands over to MainActivity
        // straight away.
        if (!PrefUtils.shouldGuipageShow(this)) {
            startMain();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mVpViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return GUIDE_PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page object, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is made for each page. CENTER_CROP fills the pager and trims
                // whichever side overflows, so the image is never letterboxed.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(GUIDE_PAGES[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added, so the container holds only the
                // pages the pager still keeps.
                container.removeView((View) object);
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the dots evenly across the indicator width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return GUIDE_PAGES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView dot = new SimplePagerTitleView(context);
                // Each title is a dot character. White marks the current page and light grey marks
                // the others.
                dot.setText("●");
                dot.setNormalColor(Color.LTGRAY);
                dot.setSelectedColor(Color.WHITE);
                dot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each listener keeps its own dot's position; tapping
                        // the dot at index 2 shows the third image.
                        mVpViewPager.setCurrentItem(index);
                    }
                });
                return dot;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the title colours alone mark the selected page.
                return null;
            }
        });
        mCircleIndicator.setNavigator(navigator);
        // Runs after setNavigator, so the pager's scroll and page-change events reach the
        // navigator built above.
        ViewPagerHelper.bind(mCircleIndicator, mVpViewPager);
    }

    public void onClickTvGo() {
        // The flag is written before leaving, so the next launch takes the early exit in onCreate.
        PrefUtils.updateGuidePageStatus(this, false);
        startMain();
    }

    private void startMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the guide from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
