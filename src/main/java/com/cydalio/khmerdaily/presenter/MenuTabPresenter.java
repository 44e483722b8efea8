package com.cydalio.khmerdaily.presenter;

import com.cydalio.khmerdaily.model.bean.PictureTabBean;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the full tab list and derives the selected and unselected views from item type.
 */
public class MenuTabPresenter extends BasePresenter {

    private List<HomeTabBean> mAllHomeTabs;

    public MenuTabPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

//  get all SELECTED tabs
    public List<HomeTabBean> getSelectedTabs() {
        return getSelectedTabs(mAllHomeTabs);
    }

//  return the tab titles
    public List<String> getTabTitles() {
        return getTabTitles(getSelectedTabs(mAllHomeTabs));
    }

//  return a list of UNSELECTED tabs
    public List<HomeTabBean> getUnSelectedTabs() {
        return getUnSelectedTab(mAllHomeTabs);
    }

//  return the tabs whose item type is 3 (selected)
    protected ArrayList<HomeTabBean> getSelectedTabs(List<HomeTabBean> allHomeTabs) {
        ArrayList<HomeTabBean> selectedTabs = new ArrayList<>();
        if (allHomeTabs != null) {
            for (HomeTabBean tab : allHomeTabs) {
                // Item type 3 marks a selected tab and 4 an unselected one; other types are in
                // neither list.
                if (tab.getItemType() == 3) {
                    selectedTabs.add(tab);
                }
            }
        }
        return selectedTabs;
    }

//  return the tabs whose item type is 4 (unselected)
    protected ArrayList<HomeTabBean> getUnSelectedTab(List<HomeTabBean> allHomeTabs) {
        ArrayList<HomeTabBean> unselectedTabs = new ArrayList<>();
        if (allHomeTabs != null) {
            for (HomeTabBean tab : allHomeTabs) {
                if (tab.getItemType() == 4) {
                    unselectedTabs.add(tab);
                }
            }
        }
        return unselectedTabs;
    }

//  return correspond title list based on the tab bean list
    public List<String> getTabTitles(List<HomeTabBean> selectedTabs) {
        ArrayList<String> titles = new ArrayList<>();
        // Throws on a null list, unlike the selection helpers; titles keep the order of the tabs.
        for (HomeTabBean tab : selectedTabs) {
            titles.add(tab.getName());
        }
        return titles;
    }

    public List<String> getPictureTabTitles(List<PictureTabBean> youliList) {
        ArrayList<String> titles = new ArrayList<>();
        for (PictureTabBean tab : youliList) {
            titles.add(tab.getName());
        }
        return titles;
    }

//  get the index of the given tab in the selected tab list, matched by name
    public int indexOfSelectedTabs(HomeTabBean tab) {
        List<HomeTabBean> selectedTabs = getSelectedTabs();
        if (selectedTabs != null) {
            for (int i = 0; i < selectedTabs.size(); i++) {
                HomeTabBean homeTab = selectedTabs.get(i);
                // Throws if the given tab has a null name.
                if (tab.getName().equals(homeTab.getName())) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void updateAllTabs(List<HomeTabBean> allHomeTabs) {
        // Stores the caller's list reference, so later changes to it show up here.
        this.mAllHomeTabs = allHomeTabs;
    }

    public List<HomeTabBean> getAllTabs() {
        return mAllHomeTabs;
    }

}
