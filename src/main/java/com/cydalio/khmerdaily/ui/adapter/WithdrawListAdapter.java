/*
 * Shows one withdrawal per row: its state, the amount with a minus sign, and the creation time.
 */
package com.cydalio.khmerdaily.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.WithDrawListBean;
import com.cydalio.khmerdaily.utils.FormatUtils;

/**
 * 提现记录: one row per withdrawal with its state, amount and time.
 */
public class WithdrawListAdapter extends BaseQuickAdapter<WithDrawListBean.ResultsBean, BaseViewHolder> {

    /**
     * The layout is chosen by the caller and must contain tv_moneyTypeName, tv_money and tv_time.
     */
    public WithdrawListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawListBean.ResultsBean item) {
        // status 2 已完成, 其他为进行中
        String state = item.status == 2 ? "已完成" : "进行中";
        // Status 2 gives "提现(已完成)"; any other status, including unknown ones, gives "提现(进行中)".
        helper.setText(R.id.tv_moneyTypeName, "提现(" + state + ")");
        helper.setText(R.id.tv_money, "-" + item.money);
        // Uses the pattern yyyy-MM-dd HH:mm, down to the minute.
        helper.setText(R.id.tv_time, FormatUtils.formatDate(item.createTime, "yyyy-MM-dd HH:mm"));
    }
}
