/*
 * Reuses the gold screen's layout with the enterprise title and benefit text, and borrows its back
 * and contact-service buttons.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;

/**
 * 升级企业会员：说明权益，升级由客服办理
 */
public class MemberUpdateQYActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MemberUpdateQYActivity.class));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_member_update_level_layout;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("企业会员");
        ((TextView) rootView.findViewById(R.id.tv_levelDesc)).setText("企业会员可展示企业主页、发布招聘和供求信息。");
        // This works only because this screen inflates the same layout, which holds both views
        // that initButtons looks up.
        MemberUpdateGoldActivity.initButtons(this, rootView);
    }
}
