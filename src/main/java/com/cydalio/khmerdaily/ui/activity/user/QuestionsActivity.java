/*
 * Shows a screen with an immersive status bar, a blank back label and a fixed title, then places a
 * QuestionsFragmentNew into fl_container. The three upload hooks return 0 or null.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.fragment.user.QuestionsFragmentNew;

import java.util.HashMap;

public class QuestionsActivity extends BaseTitleActivity {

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
        setStatusBarImmersive(null);
        setBackText("");
        setTitle("常见问题");
        // commitAllowingStateLoss lets the transaction run even if the activity's state was
        // already saved, at the cost of that change not being restored later.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,
                new QuestionsFragmentNew()).commitAllowingStateLoss();
    }
}
