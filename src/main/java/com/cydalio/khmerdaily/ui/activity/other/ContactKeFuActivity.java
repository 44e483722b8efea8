/*
 * Hosts KeFuFragment under a titled screen with an immersive status bar and an empty back label.
 * The upload hooks return 0 and null, so the screen supplies no upload callback and no request
 * parameters.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.os.Bundle;
import android.view.View;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.fragment.KeFuFragment;

import java.util.HashMap;

public class ContactKeFuActivity extends BaseTitleActivity {
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setStatusBarImmersive(null);
        setBackText("");
        setTitle("联系客服");
        // commitAllowingStateLoss lets the replace go ahead even after state has been saved, but
        // the transaction may then not be restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_container, new KeFuFragment())
                .commitAllowingStateLoss();
    }

    @Override
    protected int setUploadMode() {
        return 0;
    }

    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        return null;
    }

    @Override
    protected HashMap setParam() {
        return null;
    }
}
