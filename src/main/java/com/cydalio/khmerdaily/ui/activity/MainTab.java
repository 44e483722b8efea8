/*
 * Lists the main screen's navigation tabs. Each constant pairs a position index with a label
 * string resource, an icon drawable and the Fragment class shown for that tab.
 */
package com.cydalio.khmerdaily.ui.activity;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.fragment.found.FoundFragment;
import com.cydalio.khmerdaily.ui.fragment.news.HomeFragment;
import com.cydalio.khmerdaily.ui.fragment.user.UserFragment2;
import com.cydalio.khmerdaily.ui.fragment.video.NewVideoLittleFragment;

/**
 * 首页导航类型枚举
 */
public enum MainTab {

    /**
     * The idx values run from 0 to 4 in declaration order.
     */
    HOME(0, R.string.main_tab_name_home, R.drawable.selector_tab_home, HomeFragment.class),
    VIDEO(1, R.string.main_tab_name_video, R.drawable.selector_tab_vedio, NewVideoLittleFragment.class),
    /**
     * CREATE has no fragment class, so getFragmentClazz returns null for it, and code building tab
     * fragments must handle that case.
     */
    CREATE(2, R.string.main_tab_name_create, R.drawable.icon_home_create, null),
    Apprentice(3, R.string.main_tab_name_apprentice, R.drawable.selector_tab_apprentice, FoundFragment.class),
    USER(4, R.string.main_tab_name_user, R.drawable.selector_tab_user, UserFragment2.class);

    private final int mIdx;
    private final int mDescResource;
    private final int mDrawableResource;
    private final Class mFragmentClazz;

    MainTab(int idx, int descResource, int drawableResource, Class clazz) {
        mIdx = idx;
        mDescResource = descResource;
        mDrawableResource = drawableResource;
        mFragmentClazz = clazz;
    }

    /**
     * Returns the idx given to the constant, not a resource id.
     */
    public int getId() {
        return mIdx;
    }

    public int getDescResource() {
        return mDescResource;
    }

    public int getDrawableResource() {
        return mDrawableResource;
    }

    public Class getFragmentClazz() {
        return mFragmentClazz;
    }
}
