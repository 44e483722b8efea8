/*
 * Builds the video home screen: a ViewPager of per-tab pages with a MagicIndicator tab strip, a
 * TabMenuView for editing channels inside a VeticalDrawerLayout, and a chest-box button with a
 * countdown. NewVideoFragmentPresenter owns the tab lists and keeps a reference back to this
 * fragment. The fragment pushes the selected tabs into both the pager adapter and the indicator
 * adapter, and saves the full list to SharedPreferences. initView must create the presenter and
 * both adapters before initData reads saved tabs or asks the presenter to fetch them. The chest
 * time is fetched again on every resume and unhide, which either enables the button or starts a
 * timer that keeps it disabled.
 */
package com.cydalio.khmerdaily.ui.fragment.video;

import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.interfaces.OpenBoxListener;
import com.cydalio.khmerdaily.model.bean.ChestBoxTime;
import com.cydalio.khmerdaily.net.api.user.task.ApiUserChestTime;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.cydalio.khmerdaily.presenter.NewVideoFragmentPresenter;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.adapter.NewAdapter;
import com.cydalio.khmerdaily.ui.adapter.VideoViewPagerAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.cydalio.khmerdaily.ui.view.TabMenuView;
import com.cydalio.khmerdaily.ui.view.VeticalDrawerLayout;
import com.cydalio.khmerdaily.ui.view.indicator.HomeTabIndicatorAdapter;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.SharedPreferencesUtils;
import com.cydalio.khmerdaily.utils.TaskUtils;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class NewVideoFragment extends BaseFragment {
    private VideoViewPagerAdapter mHomeViewPagerAdapter;
    private HomeTabIndicatorAdapter mHomeTabIndicatorAdapter;
    @BindView(R.id.tmv_tab_menu)
    TabMenuView mTmvTabMenu;
    @BindView(R.id.vdl_layout)
    VeticalDrawerLayout mVdlLayout;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.fl_open_box)
    FrameLayout fl_open_box;
    @BindView(R.id.ll_navigation_default)
    LinearLayout mLlNavigationNoLogin;
    @BindView(R.id.navigation)
    LinearLayout mLlNavigation;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vp_viewpager)
    ViewPager mVpViewpager;
    @BindView(R.id.tv_navigation_notify_title)
    TextView mTvNavigationText;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    private NewVideoFragmentPresenter mPresenter;

    @Override
    protected void initView() {
        super.initView();
        // The cast requires the host activity to be a BaseActivity, otherwise it throws
        // ClassCastException.
        mPresenter = new NewVideoFragmentPresenter((BaseActivity) getActivity());
        mPresenter.mVideoFragment = this;
        initViewPager();
        initIndicator();
        initTabMenu();
    }


    private void initChestTime() {
        ApiUserChestTime apiUserChestTime = new ApiUserChestTime(new HttpOnNextListener<ChestBoxTime>() {
            @Override
            public void onNext(ChestBoxTime chestBoxTime) {
                if (chestBoxTime != null) {

                    // The time is compared directly with System.currentTimeMillis, so it is read
                    // as an absolute epoch-millisecond moment. For example, t = now + 90000 starts
                    // a 90-second countdown.
                    long t = chestBoxTime.getTime();
                    long nowTime = System.currentTimeMillis();
                    if (nowTime >= t) {
                        //所有时间已过，直接赋值
                        if (timer != null) {
                            // Stopping a running timer here keeps its next onTick from disabling
                            // the button again.
                            timer.cancel();
                            timer = null;
                        }
                        fl_open_box.setEnabled(true);
                        tv_timer.setVisibility(View.GONE);
                    } else {
                        //差值>0,剩余时间是正数
                        countDown(t - nowTime);
                    }

                }
            }
        },getBaseActivity());
        // The result comes back asynchronously in onNext above.
        HttpManager.getInstance().doHttpDeal(apiUserChestTime);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on each resume keeps the countdown in line with the server's chest time after
        // the user returns.
        initChestTime();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initChestTime();
            // Asks for the tabs again whenever the fragment is shown while the presenter holds
            // none.
            if (mPresenter.getAllTabs() == null||mPresenter.getAllTabs().size() ==0){
                mPresenter.requestNetFromTabData();
            }
        }
    }

    private void initTabMenu() {
        mTmvTabMenu.setOnEditListener(new NewAdapter.onEditListener() {
            @Override
            public void onEdit(boolean isEdit) {
                //编辑模式下禁止侧边栏滑动
                if (isEdit) {
                    mVdlLayout.setCanTouch(false);
                } else {
                    mVdlLayout.setCanTouch(true);
                }
            }
        });

        mTmvTabMenu.setVeticalDrawerLayout(mVdlLayout);
        mTmvTabMenu.setOnTabMenuChangeListener(new TabMenuView.OnTabMenuViewChangeListener() {

            @Override
            public void onClickClose(List<HomeTabBean> currentList, boolean hasChanged) {

                // Closing the menu without changes leaves the pager and its position untouched.
                if (!hasChanged) return;
                mPresenter.updateAllTabs(currentList);
                // Both adapters are refreshed from the same selected list so pages and titles stay
                // in step.
                mHomeViewPagerAdapter.refresh(mPresenter.getSelectedTabs());
                mHomeTabIndicatorAdapter.refreshData(mPresenter.getSelectedTabs());
                // Jumps to the first page, since the old index may no longer exist after tabs are
                // removed or reordered.
                mVpViewpager.setCurrentItem(0);
                // The full list is saved, not just the selected tabs, so that initData can rebuild
                // both the selected and unselected sets next time.
                SharedPreferencesUtils.getInstance(getActivity()).setVideoTabMenu(currentList);
            }

            @Override
            public void onClickMyChannel(HomeTabBean homeTabBean, List<HomeTabBean> currentList, boolean hasChanged) {
                if (hasChanged) {
                    mPresenter.updateAllTabs(currentList);
                    mHomeViewPagerAdapter.refresh(mPresenter.getSelectedTabs());
                    mHomeTabIndicatorAdapter.refreshData(mPresenter.getSelectedTabs());
                    // The index is looked up after the refresh because the tab's position can
                    // change once the list is updated.
                    mVpViewpager.setCurrentItem(mPresenter.indexOfSelectedTabs(homeTabBean));
                } else {
                    mVpViewpager.setCurrentItem(mPresenter.indexOfSelectedTabs(homeTabBean));
                }
                // Saved even when nothing changed, so the stored order always matches the menu's
                // current list.
                SharedPreferencesUtils.getInstance(getActivity()).setVideoTabMenu(currentList);
            }
        });
    }

    private void initViewPager() {
        mHomeViewPagerAdapter = new VideoViewPagerAdapter(getChildFragmentManager());
        mVpViewpager.setAdapter(mHomeViewPagerAdapter);
    }

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_new_video);
    }

    private void initIndicator() {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.8f);
        // Starts with no data; updateTabs fills it once tabs are loaded.
        mHomeTabIndicatorAdapter = new HomeTabIndicatorAdapter(null, getActivity(), mVpViewpager);
        commonNavigator.setAdapter(mHomeTabIndicatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selection and scroll in sync with the pager's page
        // changes.
        ViewPagerHelper.bind(mMagicIndicator, mVpViewpager);
    }

    @OnClick(R.id.tv_add)
    public void onClickAdd() {
        // Hands the menu the presenter's current selected and unselected tabs, so it shows the
        // latest state each time the add button is used.
        mTmvTabMenu.refreshList(mPresenter.getSelectedTabs(), mPresenter.getUnSelectedTabs());
    }

    @OnClick(R.id.fl_open_box)
    public void openBox() {
        //检查是否已经登录
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                //已经登陆
                TaskUtils.chest(getBaseActivity(),new OpenBoxListener() {
                    @Override
                    public void onOpenBoxResult() {
                        // Shows a full timer at once. The fetch that follows replaces it with the
                        // server's remaining time through countDown.
                        tv_timer.setText("04:00:00");
                        initChestTime();
                    }
                });

            }

            @Override
            public void loginFailed() {
                //取消登陆
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        //优先使用本地保存的tab，没有则从服务端获取
        List<HomeTabBean> tabs = SharedPreferencesUtils.getInstance(getActivity()).getVideoTabMenu();
        if (tabs != null) {
            mPresenter.updateAllTabs(tabs);
            List<String> strings = mPresenter.getTabTitles(mPresenter.getSelectedTabs());
            updateTabs(mPresenter.getSelectedTabs(), strings);
        } else {
            mPresenter.requestNetFromTabData();
        }
    }

    public void updateTabs(List<HomeTabBean> selectedTabs, List<String> selectedTitles) {
        // Both adapters get the same list, which keeps page positions and indicator titles
        // aligned.
        mHomeViewPagerAdapter.refresh(selectedTabs);
        mHomeTabIndicatorAdapter.refreshData(selectedTabs);
    }

    @OnClick(R.id.tv_search)
    public void onClickSearch() {
        showTips();
    }

    private void showTips() {
        final Dialog mDialog = new Dialog(getContext(), R.style.dialog_share);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        View view = View.inflate(getContext(), R.layout.dialog_home_tips, null);
        ImageView imgClose = view.findViewById(R.id.img_dialogClose);
        // With outside touches ignored, the close image is the only way to dismiss this dialog.
        mDialog.setCanceledOnTouchOutside(false);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(view);
        mDialog.show();
    }

    public boolean isMenuOpen() {
        // The menu counts as open whenever the drawer is not reported closed; closeMenu calls
        // open(), which slides the drawer up and reports it closed.
        return mVdlLayout.isClose() ? false : true;
    }

    public void closeMenu() {
        mVdlLayout.open();
    }

    public void updateSearchKey(String jumpKey) {
        mTvSearch.setHint(jumpKey);
    }

    public void refresh() {
        mHomeViewPagerAdapter.getCurrentFragment().autoRefresh();
    }

    /**
     * Shared by the chest-time callback and countDown, and holds at most one running timer at a
     * time.
     */
    private CountDownTimer timer;

    private void countDown(long time) {
        tv_timer.setVisibility(View.VISIBLE);
        // Cancels any earlier timer so that two timers never write to the label at once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Ticks every 1000 ms. Each tick converts the remaining milliseconds to whole seconds for
        // FormatUtils, for example 90000 ms becomes 90 seconds.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabled again on every tick, so the button stays locked for the whole
                // countdown.
                fl_open_box.setEnabled(false);
                tv_timer.setText(FormatUtils.formatTime(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the chest can be opened and the label is hidden.
                fl_open_box.setEnabled(true);
                tv_timer.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching views after the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

}
