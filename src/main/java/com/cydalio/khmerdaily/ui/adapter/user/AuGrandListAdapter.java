/*
 * Shows each attestation record as one line of text, made of its title and a signed price, with a
 * point image whose selected state marks the sign.
 */
package com.cydalio.khmerdaily.ui.adapter.user;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.bean.user.AttestationGrandBean;

public class AuGrandListAdapter extends BaseQuickAdapter<AttestationGrandBean.AttestationListBean, BaseViewHolder> {

    public AuGrandListAdapter() {
        super(R.layout.item_authentication_grand_layout);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(final BaseViewHolder helper, AttestationGrandBean.AttestationListBean item) {
        String str;
        // Only type 1 gets the selected point and a plus sign. Every other type is shown with a
        // minus, so a title "A" with price 5 and type 2 gives "A，认证值-5".
        if (item.getType() == 1) {
            helper.getView(R.id.img_point).setSelected(true);
            str = item.getTitle() + "，认证值+" + item.getPrice();
        } else {
            helper.getView(R.id.img_point).setSelected(false);
            str = item.getTitle() + "，认证值-" + item.getPrice();
        }
        helper.setText(R.id.tv_grandContent, str);
    }
}
