/*
 * Shows the benefits of one membership level and a way to reach customer service. The "type" extra
 * picks the title and text. initButtons is shared with the enterprise-level screen and wires the
 * back and contact buttons.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.other.ContactKeFuActivity;

/**
 * 升级黄金会员（type "1"）或商会会员（type "2"）：说明权益，升级由客服办理
 */
public class MemberUpdateGoldActivity extends BaseActivity {

    public static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, MemberUpdateGoldActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_member_update_level_layout;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        TextView title = rootView.findViewById(R.id.tv_title);
        TextView desc = rootView.findViewById(R.id.tv_levelDesc);
        // Only "2" selects the chamber text. "1", any other value or a missing extra all fall
        // through to the gold text.
        if ("2".equals(getIntent().getStringExtra("type"))) {
            title.setText("商会会员");
            desc.setText("商会会员可参加商会活动、接收商会公告并发送回执。");
        } else {
            title.setText("黄金会员");
            desc.setText("黄金会员可阅读黄金频道的全部资讯。");
        }
        initButtons(this, rootView);
    }

    /**
     * 返回；“联系客服升级”打开客服页
     */
    static void initButtons(final Activity activity, View rootView) {
        rootView.findViewById(R.id.iv_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        rootView.findViewById(R.id.tv_contactKeFu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, ContactKeFuActivity.class));
            }
        });
    }
}
