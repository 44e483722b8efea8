/*
 * Gives BaseTitleActivity a fixed body layout for screens that pair a tab indicator with a pager.
 * Subclasses reach the pager and indicator through the two public fields.
 */
package com.cydalio.khmerdaily.ui.activity.base;

import android.support.v4.view.ViewPager;

import com.cydalio.khmerdaily.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Title bar screen with a tab indicator over a pager; the body layout holds vp_indicator and
 * vp_viewpager, which its binding requires.
 */
public abstract class BaseTitleAndTabActivity extends BaseTitleActivity {

    public ViewPager mVpViewpager;
    public MagicIndicator mMagicIndicator;

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_base_title_and_tab;
    }
}
