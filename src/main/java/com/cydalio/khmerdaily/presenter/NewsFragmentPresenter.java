/*
 * Fetches the news columns and the hot search words, and pushes the results into the HomeFragment
 * owned by the MainActivity. The tab bookkeeping goes through MenuTabPresenter's updateAllTabs,
 * getSelectedTabs and getTabTitles. Each request is built with the activity and sent through
 * HttpManager, and results arrive in the onNext of its listener.
 */
package com.cydalio.khmerdaily.presenter;

import com.cydalio.khmerdaily.model.bean.HotKeyBean;
import com.cydalio.khmerdaily.net.api.ApiSearchKeyWord;
import com.cydalio.khmerdaily.net.api.news.ApiNewsColumn;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.cydalio.khmerdaily.ui.activity.other.MainActivity;
import com.cydalio.khmerdaily.ui.fragment.news.HomeFragment;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.List;

/**
 * Presenter of the news home tab: loads the columns and the hot search word for the HomeFragment
 * of the MainActivity it was built with.
 */
public class NewsFragmentPresenter extends MenuTabPresenter {

    /**
     * The constructor only accepts a MainActivity, which lets getNewsFragment cast mActivity back
     * to it without a check.
     */
    public NewsFragmentPresenter(MainActivity mainActivity) {
        super(mainActivity);
    }

    private HomeFragment getNewsFragment() {
        return ((MainActivity) mActivity).getNewsFragment();
    }

    /**
     * Loads the news columns; every column starts as a selected tab.
     */
    public void requestNetFromTabData() {
        ApiNewsColumn apiNewsColumn = new ApiNewsColumn(new HttpOnNextListener<List<HomeTabBean>>() {
            @Override
            public void onNext(List<HomeTabBean> tabs) {
                // A null column list leaves the tabs and the fragment as they were.
                if (tabs != null) {
                    for (HomeTabBean tab : tabs) {
                        // 全部标记为已选中的tab
                        tab.setItemtype(3);
                    }
                    // Every tab is marked before updateAllTabs runs, so the selected tabs and
                    // titles handed to the fragment are read from the already-marked list.
                    updateAllTabs(tabs);
                    getNewsFragment().updateUI(getSelectedTabs(), getTabTitles());
                }
            }
        }, mActivity);
        HttpManager.getInstance().doHttpDeal(apiNewsColumn);
    }

    /**
     * 获取搜索关键字: the first hot word becomes the search box's hint.
     */
    public void getSearchKey() {
        ApiSearchKeyWord apiSearchKeyWord = new ApiSearchKeyWord(new HttpOnNextListener<List<HotKeyBean>>() {
            @Override
            public void onNext(List<HotKeyBean> keys) {
                // With a null or empty list, the search hint stays unchanged; with several words,
                // only index 0 is used.
                if (keys != null && keys.size() > 0) {
                    getNewsFragment().updateSearchKey(keys.get(0));
                }
            }
        }, mActivity);
        HttpManager.getInstance().doHttpDeal(apiSearchKeyWord);
    }
}
