/*
 * Runs the home news screen: a swipeable pager of channel pages with a scrolling tab indicator
 * above it, a drawer-style tab menu for choosing channels, a search hint, and a treasure-chest
 * button with a cooldown countdown. Tab data flows one way: initData or a tab-menu edit hands a
 * tab list to the presenter, and updateUI pushes the presenter's selected tabs into the pager
 * adapter, the indicator adapter and mTabsTitle together. initData and the menu callbacks rely on
 * mPresenter, which initView creates. The chest state is fetched again on every resume and every
 * unhide; the result either enables the button or starts countDown, and both paths share the
 * single timer field.
 */
package com.cydalio.khmerdaily.ui.fragment.news;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.interfaces.OpenBoxListener;
import com.cydalio.khmerdaily.model.bean.ChestBoxTime;
import com.cydalio.khmerdaily.model.bean.HotKeyBean;
import com.cydalio.khmerdaily.net.api.user.task.ApiUserChestTime;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.cydalio.khmerdaily.presenter.NewsFragmentPresenter;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.coceral.CoceralActivity;
import com.cydalio.khmerdaily.ui.activity.news.search.SearchActivity;
import com.cydalio.khmerdaily.ui.activity.other.LoginActivity2;
import com.cydalio.khmerdaily.ui.activity.other.MainActivity;
import com.cydalio.khmerdaily.ui.activity.user.VipActivity;
import com.cydalio.khmerdaily.ui.adapter.HomeViewPagerAdapter;
import com.cydalio.khmerdaily.ui.adapter.NewAdapter;
import com.cydalio.khmerdaily.ui.dialog.TipsDialog;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.cydalio.khmerdaily.ui.view.NewsRefreshBanner;
import com.cydalio.khmerdaily.ui.view.TabMenuView;
import com.cydalio.khmerdaily.ui.view.VeticalDrawerLayout;
import com.cydalio.khmerdaily.ui.view.indicator.HomeTabIndicatorAdapter;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.SharedPreferencesUtils;
import com.cydalio.khmerdaily.utils.TaskUtils;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeFragment extends BaseFragment {
    /**
     * Assigned by HomeFragment_ViewBinding when the layout is bound and set back to null by its
     * unbind, so these are only usable between those two calls.
     */
    @BindView(R.id.vp_viewpager)
    ViewPager mVpViewpager;
    @BindView(R.id.navigation)
    LinearLayout mLlNavigation;
    @BindView(R.id.ll_navigation_default)
    LinearLayout mLlNavigationNoLogin;
    @BindView(R.id.tv_navigation_notify_title)
    TextView mTvNavigationText;
    @BindView(R.id.tmv_tab_menu)
    TabMenuView mTmvTabMenu;
    @BindView(R.id.vdl_layout)
    VeticalDrawerLayout mVdlLayout;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.fl_open_box)
    FrameLayout fl_open_box;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.nrb_refresh_banner)
    NewsRefreshBanner mRefreshBanner;

    /**
     * Starts with no pages; updateUI refills it whenever the selected tabs change.
     */
    private HomeViewPagerAdapter mViewPagerAdapter;
    private HomeTabIndicatorAdapter mTabIndicatorAdapter;
    /**
     * Created in initView, so any method that uses it before initView has run would throw
     * NullPointerException.
     */
    private NewsFragmentPresenter mPresenter;

    /**
     * Parallel to the pager's pages: entry i is the title of page i. The page gate in
     * onPageSelected reads it by index.
     */
    private List<String> mTabsTitle = new ArrayList<>();

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_home);
    }

    public void showRefreshBanner(int count) {
        mRefreshBanner.show(count);
    }

    @Override
    protected void initView() {
        super.initView();
        // The host activity must be a MainActivity, otherwise this cast throws ClassCastException.
        mPresenter = new NewsFragmentPresenter((MainActivity) getActivity());
        // The pager must get its adapter before initIndicator, because the indicator adapter and
        // ViewPagerHelper.bind both take mVpViewpager.
        initViewPager();
        initIndicator();
        initTabMenu();
        initGetNavigationData();

    }

    private void initGetNavigationData() {
        // The navigation bar is always hidden here; nothing else in this class shows it again.
        mLlNavigation.setVisibility(View.GONE);
    }

    private void initViewPager() {
        mViewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), new ArrayList<HomeTabBean>());
        mVpViewpager.setAdapter(mViewPagerAdapter);

        {
            mVpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    Log.i("infos", "onPageScrolled=" + i + "," + "vvv=" + v + ",i1===" + i1);
                }

                @Override
                public void onPageSelected(int i) {
                    Log.i("infos", "onPageSelected=" + i);
                    // Tab titles gate access by their exact text; the check reads mTabsTitle,
                    // which updateUI keeps in step with the pager's pages.
                    if ("黄金频道".equals(mTabsTitle.get(i)) || "商会".equals(mTabsTitle.get(i))) {
                        if (MyApplication.sInstance.getUserBean() != null) {
                            if ("黄金频道".equals(mTabsTitle.get(i))) {
                                if (MyApplication.sInstance.getUserBean().isVipMember()) {
                                    oldIndex = i;
                                } else {
                                    new TipsDialog(getActivity()).show();
                                    mVpViewpager.setCurrentItem(oldIndex);
                                    // setCurrentItem alone does not move the highlight, so the
                                    // navigator is told directly and redrawn so the highlighted
                                    // tab matches the page it snapped back to.
                                    mMagicIndicator.getNavigator().onPageSelected(oldIndex);
                                    mMagicIndicator.getNavigator().notifyDataSetChanged();
                                }
                            } else {
                                oldIndex = i;
                            }
                        } else {
                            mVpViewpager.setCurrentItem(oldIndex);
                            mMagicIndicator.getNavigator().onPageSelected(oldIndex);
                            mMagicIndicator.getNavigator().notifyDataSetChanged();
                            if (getActivity() != null){
                                Intent intent = new Intent(getContext(), LoginActivity2.class);
                                getActivity().startActivity(intent);
                            }

                        }
                    } else {
                        oldIndex = i;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    Log.i("infos", "onPageScrollStateChanged=" + i);
                }
            });
        }
    }

    /**
     * Index of the last page the gate accepted. It is the target for snapping back and starts at
     * the first page.
     */
    private int oldIndex = 0;

    private void initTabMenu() {
        mTmvTabMenu.setOnEditListener(new NewAdapter.onEditListener() {
            @Override
            public void onEdit(boolean isEditing) {
                // While the menu is being edited, the drawer stops taking touches so drag gestures
                // reach the menu's list.
                if (isEditing) {
                    mVdlLayout.setCanTouch(false);
                } else {
                    mVdlLayout.setCanTouch(true);
                }
            }
        });
        mTmvTabMenu.setVeticalDrawerLayout(mVdlLayout);
        mTmvTabMenu.setOnTabMenuChangeListener(new TabMenuView.OnTabMenuViewChangeListener() {
            @Override
            public void onClickClose(List<HomeTabBean> list, boolean needRefresh) {
                // Closing the menu without changes leaves the pager and the saved tab menu
                // untouched.
                if (!needRefresh) {
                    return;
                }
                // Order matters: the presenter takes the edited list first, updateUI rebuilds the
                // pages from its selected tabs, and only then does the pager jump to page 0
                // without animation. The full list, selected and unselected, is saved so the next
                // initData reads it instead of asking the network.
                mPresenter.updateAllTabs(list);
                updateUI(mPresenter.getSelectedTabs(), mPresenter.getTabTitles(mPresenter.getSelectedTabs()));
                mVpViewpager.setCurrentItem(0, false);
                SharedPreferencesUtils.getInstance(getActivity()).setNewsTabMenu(mPresenter.getAllTabs());
            }

            @Override
            public void onClickMyChannel(HomeTabBean item, List<HomeTabBean> list, boolean needRefresh) {
                if (needRefresh) {
                    mPresenter.updateAllTabs(list);
                    updateUI(mPresenter.getSelectedTabs(), mPresenter.getTabTitles(mPresenter.getSelectedTabs()));
                }
                // The index is looked up after any refresh, so it matches the rebuilt pages and
                // the pager lands on the clicked channel.
                mVpViewpager.setCurrentItem(mPresenter.indexOfSelectedTabs(item), false);
                SharedPreferencesUtils.getInstance(getActivity()).setNewsTabMenu(mPresenter.getAllTabs());
            }
        });
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Scrolls the indicator so the selected tab sits near 80% of its width.
        commonNavigator.setScrollPivotX(0.8f);

        // Starts with no data; updateUI fills it through refreshData.
        mTabIndicatorAdapter = new HomeTabIndicatorAdapter(null, getActivity(), mVpViewpager);
        commonNavigator.setAdapter(mTabIndicatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the highlight
        // follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mVpViewpager);
    }

    private void initChestTime() {
        // The server returns the end of the chest cooldown, compared with
        // System.currentTimeMillis. For example, an end time 90,000 ms from now calls
        // countDown(90000). An end time already passed cancels any running timer, enables the box
        // and hides the countdown. A null result changes nothing.
        ApiUserChestTime request = new ApiUserChestTime(new HttpOnNextListener<ChestBoxTime>() {
            @Override
            public void onNext(ChestBoxTime result) {
                if (result != null) {
                    long endTime = result.getTime();
                    long sysTime = System.currentTimeMillis();
                    if (sysTime >= endTime) {
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        fl_open_box.setEnabled(true);
                        tv_timer.setVisibility(View.GONE);
                    } else {
                        countDown(endTime - sysTime);
                    }
                }
            }
        }, getBaseActivity());
        HttpManager.getInstance().doHttpDeal(request);
    }

    @OnClick({R.id.iv_add})
    public void onClickAdd() {
        // Loads the menu with the current selected and unselected channels each time it is opened.
        mTmvTabMenu.refreshList(mPresenter.getSelectedTabs(), mPresenter.getUnSelectedTabs());
    }

    @OnClick({R.id.iv_shanghui})
    public void onClickShanghui() {
        Intent intent = new Intent(getContext(), CoceralActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick({R.id.iv_vip})
    public void onClickVip() {
        // Any exception while reading the user's VIP flag, such as a missing user bean, gives the
        // same not-VIP toast.
        if (isLogin()) {
            try {
                if (MyApplication.sInstance.getUserBean().isVipMember()) {
                    Intent intent = new Intent(getContext(), VipActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    toast("您尚未成为VIP");
                }
            } catch (Exception e) {
                toast("您尚未成为VIP");
            }
        }else {
            toast("请先登录");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // A saved tab menu takes priority; the network is asked for tabs only when nothing is
        // saved.
        List<HomeTabBean> tabs = SharedPreferencesUtils.getInstance(getActivity()).getNewsTabMenu();
        if (tabs != null) {
            mPresenter.updateAllTabs(tabs);
            updateUI(
                    mPresenter.getSelectedTabs(),
                    mPresenter.getTabTitles(mPresenter.getSelectedTabs()));
        } else {
            mPresenter.requestNetFromTabData();
        }

        mPresenter.getSearchKey();  //获取搜索关键字
    }

    @OnClick({R.id.ll_search,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }


    private void showTips() {
        // The dialog can be closed only through its close icon, because touches outside it do not
        // cancel it.
        final Dialog mDialog = new Dialog(getContext(), R.style.dialog_share);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        View v = View.inflate(getContext(), R.layout.dialog_home_tips, null);
        ImageView ivClose = (ImageView) v.findViewById(R.id.img_dialogClose);
        mDialog.setCanceledOnTouchOutside(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(v);
        mDialog.show();
    }

    @OnClick(R.id.fl_open_box)
    public void openBox() {
        // The chest opens only after the login check succeeds; a failed login does nothing. After
        // TaskUtils.chest reports a result, the timer text shows 04:00:00 until initChestTime
        // brings back the server's end time and starts the real countdown.
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                TaskUtils.chest(getBaseActivity(), new OpenBoxListener() {
                    @Override
                    public void onOpenBoxResult() {
                        tv_timer.setText("04:00:00");
                        initChestTime();
                    }
                });
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    /**
     * The titles are replaced in the same call as the pages, so the gate's index lookups stay
     * aligned. titleList must have the same length and order as tabBeans.
     */
    public void updateUI(List<HomeTabBean> tabBeans, List<String> titleList) {
        mViewPagerAdapter.refresh(tabBeans);
        mTabIndicatorAdapter.refreshData(tabBeans);
        mTabsTitle.clear();
        mTabsTitle.addAll(titleList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume so the countdown follows server time after the user returns.
        initChestTime();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initChestTime();
            // Asks for tabs again when the fragment is shown while the presenter still has none,
            // for example when the first request returned nothing.
            if (mPresenter != null && (mPresenter.getAllTabs() == null || mPresenter.getAllTabs().size() == 0)) {
                mPresenter.requestNetFromTabData();
            }
        }
    }

    public boolean isMenuOpen() {
        return !mVdlLayout.isClose();
    }

    public void closeMenu() {
        mVdlLayout.open();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void updateSearchKey(HotKeyBean bean) {
        // A null bean or an empty term keeps the previous hint.
        if (bean != null && !TextUtils.isEmpty(bean.getTerm())) {
            mTvSearch.setHint(bean.getTerm());
        }
    }

    public void refresh() {
        // Does nothing until the adapter exists and has a current page; otherwise it asks that
        // page's fragment to refresh.
        if (mViewPagerAdapter != null && mViewPagerAdapter.getCurrentFragment() != null)
            mViewPagerAdapter.getCurrentFragment().autoRefresh();
    }

    /**
     * At most one countdown runs: countDown and the expired branch of initChestTime cancel the old
     * timer before replacing or clearing it.
     */
    private CountDownTimer timer;

    private void countDown(long remainingMillis) {
        tv_timer.setVisibility(View.VISIBLE);

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Ticks once a second. Each tick keeps the box disabled and shows whole seconds left, so
        // 3,600,500 ms remaining is formatted from 3600 by integer division.
        timer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                fl_open_box.setEnabled(false);
                tv_timer.setText(FormatUtils.formatTime(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                fl_open_box.setEnabled(true);
                tv_timer.setVisibility(View.GONE);
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks from touching the views after the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
