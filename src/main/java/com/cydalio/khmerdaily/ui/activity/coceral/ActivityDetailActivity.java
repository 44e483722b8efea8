/*
 * Shows one activity's details, loaded by the id passed through newIntent, and lets the user sign
 * up, cancel a sign-up or sign in. initData reads the id and calls getData, whose success path
 * onSuccess fills the text fields, rebuilds the two list pages through initIndicator and sets the
 * sign-up button from the server's answer. The sign-up, cancel and sign-in requests share
 * mActivityId, isSignUp, the two fragment fields and the dialog field. Sign-up and cancel end by
 * calling getData again, so the screen is redrawn from fresh server data.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.found.FoundActiveBean;
import com.cydalio.khmerdaily.model.bean.found.FoundActiveDetailBean;
import com.cydalio.khmerdaily.net.api.found.ApiFoundActivityDelSignUp;
import com.cydalio.khmerdaily.net.api.found.ApiFoundActivityDetail;
import com.cydalio.khmerdaily.net.api.found.ApiFoundActivitySignIn;
import com.cydalio.khmerdaily.net.api.found.ApiFoundActivitySignUp;
import com.cydalio.khmerdaily.net.bean.RegionBean;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.dialog.ActiveSignDialog;
import com.cydalio.khmerdaily.ui.dialog.CallPhoneDialog;
import com.cydalio.khmerdaily.ui.fragment.found.ActiveSignInFragment;
import com.cydalio.khmerdaily.ui.fragment.found.ActiveSignUpFragment;
import com.cydalio.khmerdaily.ui.view.indicator.FoundTabIndicatorAdapter;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 活动详情
 */

public class ActivityDetailActivity extends BaseDetailActivity {

    /**
     * Set by initIndicator on each successful load and null until the first load succeeds, which
     * is why the request callbacks check them before refreshing.
     */
    private ActiveSignUpFragment mActiveSignUpFragment;
    private ActiveSignInFragment mActiveSignInFragment;
    /**
     * Intent extra key shared by newIntent, which writes the id, and initData, which reads it
     * back.
     */
    private static final String EXT_ACTIVITY_ID = "id";
    private String mActivityId;


    /**
     * Starts this screen for one activity; the id is the only input the screen takes from its
     * caller.
     */
    public static void newIntent(Context context, String id) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra(EXT_ACTIVITY_ID, id);
        context.startActivity(intent);
    }


    /**
     * These views are assigned by ActivityDetailActivity_ViewBinding from the body layout and are
     * null before binding and after unbind.
     */
    @BindView(R.id.text_active_start_time)
    TextView mTextActiveStartTime;
    @BindView(R.id.text_active_position)
    TextView mTextActivePosition;
    @BindView(R.id.text_active_number_limit)
    TextView mTextActiveNumberLimit;
    @BindView(R.id.text_active_number_remain)
    TextView mTextActiveNumberRemain;
    @BindView(R.id.text_active_phone_number)
    TextView mTextActivePhoneNumber;
    @BindView(R.id.text_active_sign_up)
    TextView text_active_sign_up;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_detail_activity;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);

        setTitle("活动详情");
        setBackText("");
        // 签到
        setRightText("签到");
        // The right title button sends a sign-in request at once, with no dialog, for the current
        // mActivityId.
        mTvRight.setOnClickListener(v -> signIn());

    }

    @Override
    protected void initData() {
        super.initData();
        // The id must be read before getData, which puts it in the request map; without the extra
        // it stays null.
        mActivityId = getIntent().getStringExtra(EXT_ACTIVITY_ID);
        getData();
    }

    @Override
    protected HashMap setParam() {
        return null;
    }

    /**
     * Success passes the response to onSuccess; a failure only prints the stack trace and leaves
     * every view as it was.
     */
    @Override
    public void getData() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("activityId", mActivityId);
        ApiFoundActivityDetail api = new ApiFoundActivityDetail(new HttpOnNextListener<FoundActiveDetailBean>() {
            @Override
            public void onNext(FoundActiveDetailBean activeDetailBeans) {
                onSuccess(activeDetailBeans);

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }
        }, this, maps);

        HttpManager.getInstance().doHttpDeal(api);
    }

    private void onSuccess(FoundActiveDetailBean activeDetailBeans) {
        FoundActiveBean activeBean = activeDetailBeans.activity;
        this.setDetailInfo(activeBean.getActivityName(), activeBean.getContent());
        this.setUserInfo(activeDetailBeans.userInfo);
        mTextActiveStartTime.setText(activeBean.getStartTime());
        mTextActivePosition.setText(activeBean.getActivitySite());
        mTextActiveNumberLimit.setText(String.format("%d人", activeBean.getPeopleCount()));
        // Remaining places are the limit minus the current applicant count, e.g. a limit of 50
        // with 12 applied shows "38人".
        mTextActiveNumberRemain.setText(String.format("%d人", activeBean.getPeopleCount() - activeDetailBeans.applyNum));
        mTextActivePhoneNumber.setText(activeBean.getPhone());
        // The listener captures this response's bean, so each reload installs a new listener that
        // dials the fresh number.
        mTextActivePhoneNumber.setOnClickListener(v -> {
            //电话
            CallPhoneDialog callPhoneDialog = new CallPhoneDialog(v.getContext());
            callPhoneDialog.setPhoneNum(activeBean.getPhone());
            callPhoneDialog.show();
        });
        // Runs on every reload, including those that sign-up and cancel trigger, so the pager and
        // tabs are rebuilt with new fragments each time.
        initIndicator();

        // Expired activities lose the click listener and get a fixed label; otherwise isSignUp
        // mirrors the server's apply flag, and the listener reads it at click time, so a later
        // local change to isSignUp changes what a tap does.
        if (!activeDetailBeans.activity.outOfDate) {
            if (activeDetailBeans.activity.isApply()) {
                isSignUp = true;
                text_active_sign_up.setText("取消报名");
            } else {
                isSignUp = false;
                text_active_sign_up.setText("我要报名");
            }
            text_active_sign_up.setOnClickListener(v -> {
                if (isSignUp) {
                    //取消报名
                    delSignUp(mActivityId);
                } else
                    signUp();
            });
        } else {
            text_active_sign_up.setOnClickListener(null);
            text_active_sign_up.setText("活动已过期");
        }

    }

    /**
     * Upload hooks required by the base class; this screen returns mode 0 and no callback.
     */
    @Override
    protected int setUploadMode() {
        return 0;
    }

    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        return null;
    }

    /**
     * viewpager
     */
    private void initIndicator() {
        // Both fragments are recreated on every successful load and both lists are paged in, so
        // signIn can refresh the sign-in list.
        mActiveSignUpFragment = ActiveSignUpFragment.newInstance(mActivityId);
        mActiveSignInFragment = ActiveSignInFragment.newInstance(mActivityId);
        // The adapter reports the fragment count, which must match the titles added below.
        List<Fragment> fragments = new ArrayList<>(2);
        fragments.add(mActiveSignUpFragment);
        fragments.add(mActiveSignInFragment);

        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(1);

        // Titles match fragments by index: sign-up list first, sign-in list second.
        List<String> titles = new ArrayList<>(2);
        titles.add("报名列表");
        titles.add("签到列表");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false); // 关闭自适应模式
        commonNavigator.setAdapter(new FoundTabIndicatorAdapter(titles, this, mViewPager));
        mMagicIndicator.setNavigator(commonNavigator);
        // Page scrolls and selections reach the indicator through this binding; tab clicks reach
        // the pager through the adapter, which holds mViewPager.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }


    /**
     * Kept so onActivityResult can fill in region data while the dialog is open, and so the
     * sign-up and cancel callbacks can dismiss it.
     */
    private ActiveSignDialog mActiveSignDialog;

    /**
     * Each call builds a new dialog and replaces the stored one; confirming passes the entered
     * name, phone and code to doSignUp, and the dialog stays open until that request succeeds.
     */
    public void signUp() {
        mActiveSignDialog = new ActiveSignDialog(this);
        mActiveSignDialog.setOnDialogClickListener(new ActiveSignDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure(String name, String phone, String theCode) {
                doSignUp(mActivityId, name, phone, theCode);
            }
        });
        mActiveSignDialog.show();
    }


    /**
     * Set from the server in onSuccess and flipped locally after sign-up or cancel succeeds;
     * decides whether a tap on the button cancels or signs up.
     */
    private boolean isSignUp;// 是否已报名


    /**
     * 取消活动报名
     */
    private void delSignUp(String activityId) {
        // On success the label and flag flip only if the sign-up fragment exists; getData then
        // reloads the detail, and its onSuccess resets them from the server and rebuilds both
        // fragments. The stored dialog is dismissed if one was ever opened.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("activityId", activityId);
        ApiFoundActivityDelSignUp api = new ApiFoundActivityDelSignUp(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty empty) {
                toast("取消报名成功");
                if (mActiveSignUpFragment != null) {
                    mActiveSignUpFragment.refresh();
                    text_active_sign_up.setText("我要报名");
                    isSignUp = false;
                }
                // 更新报名数目
                getData();
                if (mActiveSignDialog != null)
                    mActiveSignDialog.dismiss();

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }
        }, this, maps);

        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 活动报名
     */
    private void doSignUp(String activityId, String username, String phoneNumber, String sCode) {
        // Sends the name, phone and code from the dialog. The success path mirrors delSignUp with
        // the opposite label and flag; a failure only prints the stack trace and leaves the dialog
        // open.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("activityId", activityId);
        maps.put("nickName", username);
        maps.put("phone", phoneNumber);
        maps.put("phoneCode", sCode);
        ApiFoundActivitySignUp api = new ApiFoundActivitySignUp(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty empty) {
                toast("报名成功");
                // 刷新列表
                if (mActiveSignUpFragment != null) {
                    mActiveSignUpFragment.refresh();
                    text_active_sign_up.setText("取消报名");
                    isSignUp = true;
                }
                // 更新报名数目
                getData();
                if (mActiveSignDialog != null)
                    mActiveSignDialog.dismiss();


            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }
        }, this, maps);

        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 签到
     */
    public void signIn() {
        // Unlike sign-up and cancel, success only refreshes the sign-in list and does not reload
        // the detail, so counts and button text stay unchanged.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("activityId", mActivityId);
        ApiFoundActivitySignIn api = new ApiFoundActivitySignIn(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty empty) {
                ToastUtil.show("签到成功");
                // 刷新列表
                if (mActiveSignInFragment != null) {
                    mActiveSignInFragment.refresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }
        }, this, maps);

        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with both request and result code 101 is read as a region. Its phone code
        // is shown with a leading "+", e.g. 86 becomes "+86", and an empty name leaves the
        // dialog's location name unchanged. Nothing is set if no dialog has been opened.
        if (requestCode == 101 && resultCode == 101) {
            if (data != null) {
                RegionBean region = data.getParcelableExtra("region");
                String name = region.getName();
                String countryCode = region.getPhoneCode();
                if (mActiveSignDialog != null) {
                    if (!TextUtils.isEmpty(name))
                        mActiveSignDialog.setLocationName(name);
                    mActiveSignDialog.setLocationCode("+" + countryCode);
                }

            }
        }
    }
}
