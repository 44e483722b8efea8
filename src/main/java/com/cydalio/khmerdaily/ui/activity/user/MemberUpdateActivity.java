/*
 * Menu screen for member upgrades. It sets the title and routes taps on three rows to upgrade
 * screens: MemberUpdateQYActivity for one, and MemberUpdateGoldActivity with argument "1" or "2"
 * for the other two.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;

/**
 * <p>
 * 会员升级
 */

public class MemberUpdateActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    public int getContentLayout() {
        return R.layout.activity_member_update_layout;
    }

    public static void start(Activity activity) {
        Intent in = new Intent(activity, MemberUpdateActivity.class);
        activity.startActivity(in);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_title.setText("会员晋级");
    }


    /**
     * The back button shares this handler with the three rows; the switch on view id picks the
     * action.
     */
    @OnClick({R.id.iv_nav_back, R.id.rl_upQY, R.id.rl_upGold, R.id.rl_upSH})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.rl_upQY:
                MemberUpdateQYActivity.start(this);
                break;
            case R.id.rl_upGold:
                // The gold and SH rows open the same activity, and only the string argument tells
                // them apart.
                MemberUpdateGoldActivity.start(this, "1");
                break;
            case R.id.rl_upSH:
                MemberUpdateGoldActivity.start(this, "2");
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
