/*
 * Shows an account-settings screen: it sets the page title, displays the current cache size, and
 * routes each tapped row to another screen or action. Every click arrives through one bound
 * handler that switches on the view id. Logout signs out of WeChat through ShareSDK when an
 * authorization exists, clears the user and closes the screen. The cache row asks for
 * confirmation, clears the cache and then shows the new size.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.user.AppInfoNoticeActivity;
import com.cydalio.khmerdaily.utils.CleanDataUtils;

public class AccountSettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_cache)
    TextView tv_cache;

    /**
     * Launches this screen from any activity without extras, so the screen needs no data from the
     * caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AccountSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_title.setText("账号设置");
        // If computing the cache size throws, the stack trace is printed and tv_cache keeps
        // whatever text the layout gave it, so the screen still opens.
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            tv_cache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @OnClick({R.id.tv_logout, R.id.iv_nav_back, R.id.ll_alter_account, R.id.ll_alter_ysbh, R.id.ll_alter_clearCache, R.id.ll_alter_about, R.id.ll_alter_bqsm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                // The WeChat account is removed only while ShareSDK reports a valid authorization.
                // The local user is cleared in both cases before the screen closes.
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                if (wechat.isAuthValid()) {
                    wechat.removeAccount(true);
                }
                clearUser();
                finish();
                break;
            case R.id.ll_alter_account:
                AccountAndPWActivity.start(this);
                break;
            case R.id.ll_alter_about:
                // The about, privacy and statement rows open the same notice screen and differ
                // only in the code string passed to it.
                AppInfoNoticeActivity.start(AccountSettingActivity.this, "2");
                break;
            case R.id.ll_alter_ysbh:
                AppInfoNoticeActivity.start(AccountSettingActivity.this, "3");
                break;
            case R.id.ll_alter_bqsm:
                AppInfoNoticeActivity.start(AccountSettingActivity.this, "5");
                break;
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.ll_alter_clearCache:
                // Clearing runs only from the positive button, because the negative button has a
                // null listener and just dismisses the dialog. After clearing, the size is
                // measured again rather than set to a fixed text, so the label shows what is
                // actually left.
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setMessage("是否清理缓存？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CleanDataUtils.clearAllCache(AccountSettingActivity.this);
                                String totalCacheSize = CleanDataUtils.getTotalCacheSize(AccountSettingActivity.this);
                                tv_cache.setText(totalCacheSize);
                                toast("清理完毕！");
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_account_setting_layout;
    }
}
