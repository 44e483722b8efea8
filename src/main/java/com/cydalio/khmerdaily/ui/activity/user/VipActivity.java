/*
 * Sets up the VIP screen with a blank back label, a fixed title, a VipFragment placed in
 * fl_container and a transparent status bar. The upload hooks return 0 or null.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.fragment.vip.VipFragment;

import java.util.HashMap;

public class VipActivity extends BaseTitleActivity {

    @Override
    protected int setUploadMode() {
        return 0;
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
    protected void initView(View contentView, Bundle savedInstanceState) {
        setBackText("");
        setTitle("VIP频道");
        HomeTabBean bean = new HomeTabBean("vip");
        bean.setId("3");
        // commitAllowingStateLoss commits the fragment replacement even if the activity's state
        // was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,
                new VipFragment()).commitAllowingStateLoss();
        StatusBarUtil.setTransparent(this);
    }
}
