/*
 * Fetches the video column tabs and pushes them into the video fragment. Every received tab is
 * marked item type 3, which the inherited selection filter counts as selected, and the first tab
 * also gets channel type 1. The filtered tabs and their titles go to the fragment, then the full
 * list is stored for the inherited getters.
 */
package com.cydalio.khmerdaily.presenter;

import com.cydalio.khmerdaily.net.api.video.ApiVideoColumn;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.other.MainActivity;
import com.cydalio.khmerdaily.ui.fragment.video.NewVideoFragment;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class NewVideoFragmentPresenter extends MenuTabPresenter {

    public MainActivity mBaseActivity;
    /**
     * Must be assigned before a reply to requestNetFromTabData arrives, because onNext uses it
     * without a null check.
     */
    public NewVideoFragment mVideoFragment;

    public NewVideoFragmentPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast means this presenter can only be built with a MainActivity; any other
        // BaseActivity throws ClassCastException here.
        this.mBaseActivity = (MainActivity) baseActivity;
    }

    public void requestNetFromTabData() {
        HttpOnNextListener onNextListener = new HttpOnNextListener<List<HomeTabBean>>() {
            @Override
            public void onNext(List<HomeTabBean> tabs) {
                if (tabs != null) {
                    for (int i = 0; i < tabs.size(); i++) {
                        HomeTabBean tab = tabs.get(i);
                        // 全部标记为已选中的tab
                        tab.setItemtype(3);
                        // Example: for tabs [A, B, C] all three become type 3, and only A gets
                        // channel type 1.
                        if (i == 0) {
                            // 第一个tab的频道类型
                            tab.setChannelType(1);

                        }
                    }
                    //刷新UI
                    ArrayList<HomeTabBean> selectedTabs = getSelectedTabs(tabs);
                    // Since every tab was just set to type 3, selectedTabs holds all received tabs
                    // in their original order.
                    mVideoFragment.updateTabs(selectedTabs, getTabTitles(selectedTabs));
                    // Stored after the fragment update, so the argument-free getSelectedTabs and
                    // getTabTitles reflect this list only from here on.
                    updateAllTabs(tabs);
                }
            }
        };
        ApiVideoColumn apiClass = new ApiVideoColumn(onNextListener, mBaseActivity);
        HttpManager.getInstance().doHttpDeal(apiClass);
    }


}
