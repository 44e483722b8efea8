/*
 * Shows one system notice chosen by the type extra. start puts the type into the intent, and
 * initData requests that notice and fills in the title and content when it arrives. For the about
 * type it also asks the server for the latest version and compares it with the installed one. For
 * any other type the version line is hidden. The two requests run independently, so either may
 * finish first.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.AppInfoBean;
import com.cydalio.khmerdaily.net.api.ApiCheckVersion;
import com.cydalio.khmerdaily.net.api.user.ApiGetAppInfoNotice;
import com.cydalio.khmerdaily.net.bean.VersionBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * 系统公告页：按 type 取公告（关于我们、隐私保护、版权声明等）显示标题和内容；
 * 关于我们(type "2")同时检查新版本
 */
public class AppInfoNoticeActivity extends BaseTitleActivity {

    /**
     * Intent extra key written by start and read back in initData.
     */
    private static final String TYPE = "type";
    private static final String TYPE_ABOUT = "2";

    private TextView tv_notice_content;
    private TextView tv_version;

    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, AppInfoNoticeActivity.class);
        intent.putExtra(TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_app_info_notice;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setBackText("");
        tv_notice_content = (TextView) findViewById(R.id.tv_notice_content);
        tv_version = (TextView) findViewById(R.id.tv_version);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra gives null, which is passed to the notice request unchanged.
        String type = getIntent().getStringExtra(TYPE);
        ApiGetAppInfoNotice api = new ApiGetAppInfoNotice(new HttpOnNextListener<AppInfoBean>() {
            @Override
            public void onNext(AppInfoBean bean) {
                setTitle(bean.getTitle());
                tv_notice_content.setText(bean.getContent());
            }
        }, this, type);
        HttpManager.getInstance().doHttpDeal(api);

        // equals is called on the constant, so a null type simply hides the version line.
        if (TYPE_ABOUT.equals(type)) {
            checkVersion();
        } else {
            tv_version.setVisibility(View.GONE);
        }
    }

    /**
     * 版本检查：服务器的版本号大于本机的版本号时提示新版本
     */
    private void checkVersion() {
        ApiCheckVersion api = new ApiCheckVersion(new HttpOnNextListener<VersionBean>() {
            @Override
            public void onNext(VersionBean bean) {
                // Compared as integers: server code 12 against an installed 11 shows the new
                // version name, while a server code of 11 or lower shows the up-to-date text.
                if (bean.getVersionCode() > getLocalVersionCode()) {
                    tv_version.setText("发现新版本：" + bean.getVersionName());
                } else {
                    tv_version.setText("已是最新版本");
                }
            }
        }, this);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Reads this package's versionCode from PackageManager. If the lookup fails it returns 0, so
     * any server version above 0 then counts as new.
     */
    private int getLocalVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    protected HashMap setParam() {
        return null;
    }

    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        return null;
    }

    @Override
    protected int setUploadMode() {
        return 0;
    }
}
