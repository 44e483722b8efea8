/*
 * Fills one row per receipt with the member name, the avatar and a label made of the coceral name
 * plus a fixed suffix. The index given to the constructor decides whether each row's content and
 * time are shown or hidden.
 */
package com.cydalio.khmerdaily.ui.adapter.user;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.ReceiptBean;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.ImageUtils;

/**
 *说明：我发送的回执、我收到的回执
 */
public class ReceiptListAdapter extends BaseQuickAdapter<ReceiptBean.ResultsBean,BaseViewHolder> {

    /**
     * Set once at construction. 0 selects the sent view, and any other value is treated as
     * received.
     */
    private int index;//0:发出 1：收到

    public ReceiptListAdapter(int index) {
        super(R.layout.item_receipt_layout);
        this.index=index;
    }

    @Override
    @SuppressLint("DefaultLocale")
    protected void convert(BaseViewHolder helper, ReceiptBean.ResultsBean item) {
        helper.setText(R.id.tv_userName, item.getMemberName());
        ImageUtils.loadImage(mContext,item.getMemberIcon(), (ImageView)helper.getView(R.id.img_user));
        helper.setText(R.id.tv_huiyuan,item.getCoceralName()+"会员");

        // For index 0 both views are made visible again before filling, because reused rows may be
        // hidden. The content is set only when non-empty.
        if(index==0){//发出回执
            helper.getView(R.id.tv_receiptContent).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_time, FormatUtils.defaultFormatDateToString(item.getCreateDate()));
            if(!TextUtils.isEmpty(item.getContent())){
                helper.setText(R.id.tv_receiptContent, item.getContent());
            }
        }else {
            helper.getView(R.id.tv_receiptContent).setVisibility(View.GONE);
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
        }
    }
}
