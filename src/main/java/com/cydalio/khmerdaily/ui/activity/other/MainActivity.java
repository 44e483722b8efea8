/*
 * Runs the app's main screen, a tab host with one tab per MainTab value. Each tab is tagged with
 * its label string, so the fragment getters can find the matching fragment in the support fragment
 * manager. initData starts background requests for the share setting and two app-info records,
 * builds the tabs, attaches a GlobalLayoutPresenter to the fragment container, and on first launch
 * reads ShareInstall install parameters to store an invite code. Tab clicks are handled per tab,
 * leaving needs two back presses within half a second, and onNewIntent can switch tabs through the
 * TAB_INDEX extra.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.interfaces.GlobalLayoutChangedListener;
import com.cydalio.khmerdaily.model.ShareAppBean;
import com.cydalio.khmerdaily.net.api.ApiShareControll;
import com.cydalio.khmerdaily.net.api.share.ApiGetAppInfo;
import com.cydalio.khmerdaily.net.api.share.ShareControlBean;
import com.cydalio.khmerdaily.presenter.GlobalLayoutPresenter;
import com.cydalio.khmerdaily.ui.activity.MainTab;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.dialog.PostBottomDialog;
import com.cydalio.khmerdaily.ui.fragment.apprentice.ApprenticeFragment;
import com.cydalio.khmerdaily.ui.fragment.news.HomeFragment;
import com.cydalio.khmerdaily.ui.fragment.user.UserFragment2;
import com.cydalio.khmerdaily.ui.fragment.video.NewVideoLittleFragment;
import com.cydalio.khmerdaily.ui.view.FragmentTabHost;
import com.cydalio.khmerdaily.utils.OpenInstallSp;
import com.cydalio.khmerdaily.utils.ScreenDimenUtil;
import com.cydalio.khmerdaily.utils.SharedPreferencesUtils;
import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.listener.AppGetInstallListener;
import com.sh.sdk.shareinstall.listener.AppGetWakeUpListener;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements GlobalLayoutChangedListener {
    /**
     * Intent extra key that onNewIntent reads to choose the tab to show; its value is meant to be
     * one of the tab index constants below.
     */
    public static final String TAB_INDEX = "tabIndex";
    @BindView(R.id.tabhost)
    FragmentTabHost mTabhost;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setStatusBarImmersive(null);
        // Gives the fake status bar view the system status bar height from ScreenDimenUtil, so it
        // reserves that strip at the top of the layout.
        ViewGroup.LayoutParams  params=mStatusBar.getLayoutParams();
        params.height= ScreenDimenUtil.getInstance().getStatusBarHeight();
        mStatusBar.setLayoutParams(params);

    }

    /**
     * Positions of children in the tab widget, which are added in MainTab.values() order, so each
     * constant picks the tab at that place in the enum.
     */
    public static final int HOME = 0;
    public static final int VIDEO = 1;
    public static final int CREATE = 2;
    public static final int FOUND = 3;
    public static final int MINE = 4;

    /**
     * Set from the share-control response and true only when paramValue is exactly "0". It stays
     * false until that response arrives, and because it is static every instance shares it.
     */
    public static boolean SHARE_BY_SYSTEM;

    @Override
    protected void initData() {
        //获取分享地址控制
        initShareControl();

        // Tabs are built before the presenter is attached. The app-info requests that follow run
        // in the background and only write preferences.
        initTabHost();
        initAppInfo("1");
        initAppInfo("2");
        // On API 24 and above, installs a VM policy built with no detections enabled, which
        // replaces any VM policy set earlier in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        //注册布局变化的监听器
        mPresenter = new GlobalLayoutPresenter(this, mFlContainer);
        // 初始化ShareInstall
        if (OpenInstallSp.isFirst(this)) {// 第一次调用getInstall
            // Runs only while OpenInstallSp reports a first launch. The install callback calls
            // saveFirst, so later launches skip this block.
            initShareInstall();

        }
    }

    private void initShareInstall() {
        // Wake-up parameters carried by the launching intent go to wakeUpListener, which only logs
        // them. The install parameters go to the callback below, which may store an invite code.
        ShareInstall.getInstance().getWakeUpParams(getIntent(), wakeUpListener);
        ShareInstall.getInstance().getInstallParams(new AppGetInstallListener() {
            @Override
            public void onGetInstallFinish(String installparams) {
                Log.d("ShareInstall", "info = " + installparams);
                try {
                    JSONObject object = new JSONObject(installparams);
                    String channel = object.optString("channel");
                    JSONObject data = object.optJSONObject("data");
                    Log.d("ShareInstall", "channel = " + channel);
                    // A missing data object gives null and nothing is saved. A data object without
                    // visitecode makes getString throw, and the catch below swallows that.
                    String visiteCode = data != null ? data.getString("visitecode") : null;
                    if (!TextUtils.isEmpty(visiteCode)) {
                        OpenInstallSp.saveVisiteCode(MainActivity.this, visiteCode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Placed outside the try, so the first-launch flag is written even when the
                // parameters are not valid JSON.
                OpenInstallSp.saveFirst(MainActivity.this);
            }
        });

    }

    private void initOpenInstall() {
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                // 获取自定义数据
               String installval =  appData.getData();
                if(!TextUtils.isEmpty(installval)) {
                    try {
                        JSONObject object = new JSONObject(installval);
                     String   visitecode = object.getString("visitecode");
                        if (!TextUtils.isEmpty(visitecode)) {
                            OpenInstallSp.saveVisiteCode(MainActivity.this, visitecode);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                OpenInstallSp.saveFirst(MainActivity.this);
            }
        });
    }
    /**
     * Requests one app-info record and caches it in shared preferences as Gson JSON. Type "1"
     * writes key AppInfo1 and any other type writes AppInfo2, so each call overwrites only its own
     * key.
     */
    private void initAppInfo(final String type) {
        final Gson gson = new Gson();
        ApiGetAppInfo apiGetAppInfo = new ApiGetAppInfo(new HttpOnNextListener<ShareAppBean>() {
            @Override
            public void onNext(ShareAppBean appBean) {
                if ("1".equals(type)) {
                    SharedPreferencesUtils.getInstance(MainActivity.this).writeString("AppInfo1", gson.toJson(appBean));
                } else {
                    SharedPreferencesUtils.getInstance(MainActivity.this).writeString("AppInfo2", gson.toJson(appBean));
                }
            }
        }, this, type);
        HttpManager.getInstance().doHttpDeal(apiGetAppInfo);
    }

    @Override
    protected void onStart() {
        super.onStart();
        System.out.println("MainActivity: onStart");
    }

    @Override
    protected void onDestroy() {
        System.out.println("MainActivity: onDestory");
        wakeUpAdapter = null;
        // Detaches the layout listener and then releases the presenter. Both null checks cover a
        // presenter that initData never created.
        removeLayoutListener();
        if (mPresenter != null) {
            mPresenter.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("MainActivity: onCreate");
        // Removes the window background drawable, so only the activity's own layout paints the
        // screen.
        getWindow().setBackgroundDrawable(null);

    }

    private void initShareControl() {
        // The response's paramValue alone decides SHARE_BY_SYSTEM. If no response arrives, the
        // flag keeps its previous value.
        ApiShareControll apiShareControll = new ApiShareControll(new HttpOnNextListener<ShareControlBean>() {
            @Override
            public void onNext(ShareControlBean s) {
                SHARE_BY_SYSTEM = "0".equals(s.paramValue);
            }
        }, this);
        HttpManager.getInstance().

                doHttpDeal(apiShareControll);

    }

    /**
     * Adds one tab per MainTab value in enum order, each with an inflated indicator that shows its
     * label and icon. It then sets click listeners on four tab children, and these take over from
     * the widget's own tab switching.
     */
    private void initTabHost() {
        FragmentManager fm = getSupportFragmentManager();
        mTabhost.setup(this, fm, R.id.fl_container);
        for (MainTab tab : MainTab.values()) {
            // The tag is the label string, which is the same tag the fragment getters below pass
            // to findFragmentByTag.
            TabHost.TabSpec tabSpec = mTabhost.newTabSpec(getString(tab.getDescResource()));
            View view = LayoutInflater.from(this).inflate(R.layout.tab_indicator_main, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_tab_text);
            tv.setText(tab.getDescResource());
            ImageView iv = (ImageView) view.findViewById(R.id.tv_tab_icon);
            iv.setImageResource(tab.getDrawableResource());
            tabSpec.setIndicator(view);
            // The create tab shows only its icon.
            if (tab.getDescResource() == R.string.main_tab_name_create) {
                tv.setVisibility(View.GONE);
            }
            mTabhost.addTab(tabSpec, tab.getFragmentClazz(), null);

        }

        mTabhost.getTabWidget().setDividerDrawable(null);
        mTabhost.setBackgroundColor(Color.WHITE);
        mTabhost.setCurrentTab(HOME);
        // Tapping home while it is already selected refreshes the news fragment instead of
        // switching. Any exception from refresh is printed and ignored.
        mTabhost.getTabWidget().getChildAt(HOME).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mTabhost.getCurrentTab() == HOME) {
                    if (getNewsFragment() != null) {
                        try {
                            getNewsFragment().refresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    mTabhost.setCurrentTab(HOME);
                }
            }
        });

        // Both branches switch to the found tab, so login state makes no difference here.
        mTabhost.getTabWidget().getChildAt(FOUND).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (isLogin()) {
                    mTabhost.setCurrentTab(FOUND);
                } else {
                    mTabhost.setCurrentTab(FOUND);
                }
            }
        });
        // The mine tab always switches first. It then asks the user fragment to reload profile
        // data, but only when the user is logged in and that fragment exists.
        mTabhost.getTabWidget().getChildAt(MINE).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mTabhost.setCurrentTab(MINE);
                if (isLogin()) {
                    if (getUserFragment() != null) {
                        getUserFragment().getUserInfo();
                    }
                }

            }
        });
        // The create tab never becomes current. Its click only opens a PostBottomDialog over
        // whatever tab is showing.
        mTabhost.getTabWidget().getChildAt(CREATE).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new PostBottomDialog(MainActivity.this).show();
            }
        });
    }

    public FragmentTabHost getTabhost() {
        return mTabhost;
    }

    /**
     * Each getter returns null when no fragment with that label tag is in the support fragment
     * manager. Callers check for null before use.
     */
    public HomeFragment getNewsFragment() {
        return (HomeFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.main_tab_name_home));
    }
    public NewVideoLittleFragment getVideoFragment() {
        return (NewVideoLittleFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.main_tab_name_video));
    }

    public ApprenticeFragment getApprenticeFragment() {
        return (ApprenticeFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.main_tab_name_apprentice));
    }
    public UserFragment2 getUserFragment() {
        return (UserFragment2) getSupportFragmentManager().findFragmentByTag(getString(R.string.main_tab_name_user));
    }

    // 当activity已经启动，通知activity再次启动
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without the TAB_INDEX extra the home tab is chosen. The new intent's wake-up data is
        // then passed to OpenInstall.
        if (intent != null) {
            int tabIndex = intent.getIntExtra(TAB_INDEX, HOME);
            mTabhost.setCurrentTab(tabIndex);
        }
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    /**
     * Time of the last back press. It starts at 0, so the first press can never exit.
     */
    public long mLastClickTime = 0;
    /**
     * Window in milliseconds within which a second back press closes the activity.
     */
    public long mDuractionTime = 500;


    @Override
    public void onBackPressed() {
        // If the news fragment is visible and its menu is open, the back press only closes that
        // menu.
        if (getNewsFragment() != null && !getNewsFragment().isHidden() && getNewsFragment().isMenuOpen()) {
            getNewsFragment().closeMenu();
        }else {
            // Example: a press at 10,000 ms stores that time. A second press at 10,300 ms comes
            // 300 ms later, which is under 500, so the default back handling runs. A second press
            // at 10,600 ms would only store the new time.
            if (System.currentTimeMillis() - mLastClickTime < mDuractionTime) {
                super.onBackPressed();
            }
            mLastClickTime = System.currentTimeMillis();
        }

    }

    /**
     * OpenInstall wake-up callback. It reads the channel and the data but only logs the whole
     * AppData.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            String channelCode = appData.getChannel();
            String bindData = appData.getData();
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
        }
    };

    /**
     * ShareInstall wake-up callback. It parses the parameters only to log the channel; invalid
     * JSON is printed and ignored.
     */
    AppGetWakeUpListener wakeUpListener = new AppGetWakeUpListener() {
        @Override
        public void onGetWakeUpFinish(String wakeUparams) {
            Log.d("ShareInstall", "info = " + wakeUparams);
            try {
                JSONObject object = new JSONObject(wakeUparams);
                String channel = object.optString("channel");
                Log.d("ShareInstall", "channel = " + channel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Optional binding that stays null when the layout has no fake_status_bar view.
     */
    @Nullable
    @BindView(R.id.fake_status_bar)
    public View mStatusBar;
    /**
     * Created in initData and null before then, which is why the layout listener methods check it.
     */
    private GlobalLayoutPresenter mPresenter;

    @Override
    public void addLayoutListener() {
        if (mPresenter != null) {
            mPresenter.addLayoutListener();
        }
    }

    @Override
    public void removeLayoutListener() {
        if (mPresenter != null) {
            mPresenter.removeLayoutListener();
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }
}
