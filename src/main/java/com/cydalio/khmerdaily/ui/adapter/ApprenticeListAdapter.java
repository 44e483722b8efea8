/*
 * Fills each row, inflated from the layout id the caller passes in, with one apprentice's member
 * name shown in the user-name text view.
 */
package com.cydalio.khmerdaily.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.bean.apprentice.ApprenticeBean;

public class ApprenticeListAdapter extends BaseQuickAdapter<ApprenticeBean, BaseViewHolder> {


    public ApprenticeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApprenticeBean item) {
        helper.setText(R.id.tv_user_name,item.memberName);
    }
}
