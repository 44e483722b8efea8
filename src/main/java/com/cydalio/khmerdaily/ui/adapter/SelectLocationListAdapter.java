/*
 * Binds each region's name and its phone code, shown with a leading plus sign, into
 * item_select_location.
 */
package com.cydalio.khmerdaily.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.bean.RegionBean;

/**
 * 国家和地区列表：每行显示地区名和区号
 */
public class SelectLocationListAdapter extends BaseQuickAdapter<RegionBean, BaseViewHolder> {

    public SelectLocationListAdapter() {
        super(R.layout.item_select_location);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionBean item) {
        helper.setText(R.id.tv_regionName, item.getName());
        // The code is shown as given after a plus sign, so a code of 86 reads "+86".
        helper.setText(R.id.tv_regionCode, "+" + item.getPhoneCode());
    }
}
