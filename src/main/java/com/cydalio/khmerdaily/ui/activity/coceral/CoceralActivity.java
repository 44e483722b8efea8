/*
 * Shows a CoceralFragment inside the titled base screen: initView clears the back text, sets the
 * title and puts the fragment into fl_container. The base class's parameter and upload hooks are
 * stubbed to return null and 0.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.os.Bundle;
import android.view.View;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.fragment.coceral.CoceralFragment;

import java.util.HashMap;

public class CoceralActivity extends BaseTitleActivity {

    @Override
    protected void initView(View view, Bundle savedInstanceState)
    {
        setBackText("");
        setTitle("商会");
        // replace removes any fragment already in the container, and commitAllowingStateLoss lets
        // the commit run even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new CoceralFragment()).commitAllowingStateLoss();
    }

    @Override
    protected HashMap setParam()
    {
        return null;
    }

    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback()
    {
        return null;
    }

    @Override
    protected int setUploadMode() {
        return 0;
    }
}
