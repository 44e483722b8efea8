/*
 * Shows the channels in a four-column grid, as one flat adapter list with a header row before each
 * group. refreshList fills the adapter, clears mNeedRefresh and asks the drawer to show the menu.
 * The adapter's move callbacks then set mNeedRefresh. Closing the menu, or finishing on the name
 * of one of my channels, makes the drawer put the menu away and reads the channel rows back in
 * their current order. setVeticalDrawerLayout must be called before the menu can be shown or
 * hidden.
 */
package com.cydalio.khmerdaily.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.cydalio.khmerdaily.ui.adapter.NewAdapter;
import com.cydalio.khmerdaily.ui.adapter.OnChannelListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道菜单: lists my channels and the other channels in the drawer above the pages. Closing it or
 * choosing one of my channels hands back every channel, each typed 3 (mine) or 4 (other), and
 * whether anything moved since the menu came down.
 */
public class TabMenuView extends LinearLayout implements OnChannelListener {

    public interface OnTabMenuViewChangeListener {
        void onClickClose(List<HomeTabBean> list, boolean needRefresh);

        void onClickMyChannel(HomeTabBean item, List<HomeTabBean> list, boolean needRefresh);
    }

    private NewAdapter mAdapter;
    private VeticalDrawerLayout mDrawerLayout;
    private OnTabMenuViewChangeListener mListener;
    private boolean mNeedRefresh;

    public TabMenuView(Context context) {
        this(context, null);
    }

    public TabMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_tab_menu, this);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button always closes the menu, even when no listener is set.
                closeMenu();
                if (mListener != null) {
                    mListener.onClickClose(getTabs(), mNeedRefresh);
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_channel);
        final GridLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = mAdapter.getItemViewType(position);
                // Channel rows take one of the four columns; any other row type, such as the two
                // headers, takes the whole width.
                return type == NewAdapter.TYPE_MY_CHANNEL || type == NewAdapter.TYPE_OTHER_CHANNEL ? 1 : manager.getSpanCount();
            }
        });
        recyclerView.setLayoutManager(manager);
        // The adapter starts empty and reports moves back to this view, which is how mNeedRefresh
        // learns that the order changed.
        mAdapter = new NewAdapter(new ArrayList<HomeTabBean>());
        mAdapter.setOnChannelListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    public void setOnEditListener(NewAdapter.onEditListener listener) {
        mAdapter.setOnEditListener(listener);
    }

    public void setVeticalDrawerLayout(VeticalDrawerLayout drawerLayout) {
        mDrawerLayout = drawerLayout;
    }

    public void setOnTabMenuChangeListener(OnTabMenuViewChangeListener listener) {
        mListener = listener;
    }

    /**
     * Fills the menu with both channel lists and brings it down.
     */
    public void refreshList(List<HomeTabBean> selectedTabs, List<HomeTabBean> unSelectedTabs) {
        // The list is built as header, my channels, header, other channels, where each header is a
        // blank HomeTabBean that carries only its item type.
        List<HomeTabBean> list = new ArrayList<>();
        HomeTabBean myHeader = new HomeTabBean();
        myHeader.setItemtype(NewAdapter.TYPE_MY_CHANNEL_HEADER);
        list.add(myHeader);
        list.addAll(selectedTabs);
        HomeTabBean otherHeader = new HomeTabBean();
        otherHeader.setItemtype(NewAdapter.TYPE_OTHER_CHANNEL_HEADER);
        list.add(otherHeader);
        list.addAll(unSelectedTabs);
        mAdapter.setNewData(list);
        // A freshly filled list counts as unchanged until the adapter reports a move.
        mNeedRefresh = false;
        if (mDrawerLayout != null) {
            mDrawerLayout.showMenu();
        }
    }

    private List<HomeTabBean> getTabs() {
        List<HomeTabBean> tabs = new ArrayList<>();
        // Drops the header rows and keeps the adapter's current order, so moves made in the menu
        // show up; the result is a new list, not the adapter's own.
        for (HomeTabBean tab : mAdapter.getData()) {
            if (tab.getItemType() == NewAdapter.TYPE_MY_CHANNEL || tab.getItemType() == NewAdapter.TYPE_OTHER_CHANNEL) {
                tabs.add(tab);
            }
        }
        return tabs;
    }

    private void closeMenu() {
        // Edit mode is switched off first, so the grid leaves editing before the menu slides away;
        // with no drawer set, only that step happens.
        mAdapter.setEdit(false);
        if (mDrawerLayout != null) {
            mDrawerLayout.open();
        }
    }

    @Override
    public void onItemMove(int starPos, int endPos) {
        // Each kind of move only marks the list as changed; the positions themselves are not kept.
        mNeedRefresh = true;
    }

    @Override
    public void onMoveToMyChannel(int starPos, int endPos) {
        mNeedRefresh = true;
    }

    @Override
    public void onMoveToOtherChannel(int starPos, int endPos) {
        mNeedRefresh = true;
    }

    @Override
    public void onFinish(String str) {
        // Only the first of my channels whose name equals str is handed on. A name found only
        // among the other channels, or not found at all, leaves the menu open and calls nothing.
        for (HomeTabBean tab : getTabs()) {
            if (tab.getItemType() == NewAdapter.TYPE_MY_CHANNEL && str.equals(tab.getName())) {
                closeMenu();
                if (mListener != null) {
                    // getTabs is called again here, so the listener gets a separate list from the
                    // one being scanned.
                    mListener.onClickMyChannel(tab, getTabs(), mNeedRefresh);
                }
                return;
            }
        }
    }
}
