/*
 * Binds income records into rows whose layout depends on the item type. Type 5 uses a news layout
 * with a cover image and a title, while types 10 and 2 share one general layout. Each branch puts
 * "+" before an amount and formats createTime, but the branches read different name and amount
 * fields.
 */
package com.cydalio.khmerdaily.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.bean.income.IncomeBean;
import com.cydalio.khmerdaily.utils.FormatUtils;

import java.util.List;

public class MoneyIncomeAdapter extends BaseMultiItemQuickAdapter<IncomeBean, BaseViewHolder> {
    private Context context;

    public MoneyIncomeAdapter(List<IncomeBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(10, R.layout.list_item_income_all);
        addItemType(5, R.layout.list_item_income_news);
        addItemType(2, R.layout.list_item_income_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeBean item) {
        // A view type that none of these cases covers is left unbound.
        switch (helper.getItemViewType()) {
            case 5:
                // Glide needs the context stored by the constructor; it loads the cover
                // asynchronously, so the image can appear after the text.
                Glide.with(context)
                        .load(item.contentPic)
                        .into((ImageView) helper.getView(R.id.img_cover));
                helper.setText(R.id.tv_title, item.contentTitle);
                // The "+" is joined by string concatenation, so an umoney of 12 shows as "+12".
                helper.setText(R.id.tv_money, "+" + item.umoney);
                helper.setText(R.id.tv_time, FormatUtils.formatDate(  item.createTime ,"yyyy-MM-dd HH:mm"));
                break;
            case 10:
                helper.setText(R.id.tv_moneyTypeName, item.typeName);
                helper.setText(R.id.tv_money, "+" + item.umoney);
                helper.setText(R.id.tv_time, FormatUtils.formatDate(  item.createTime ,"yyyy-MM-dd HH:mm"));

                break;
            case 2:
                helper.setText(R.id.tv_moneyTypeName, item.moneyTypeName);
                helper.setText(R.id.tv_money, "+" + item.money);
                helper.setText(R.id.tv_time, FormatUtils.formatDate(  item.createTime ,"yyyy-MM-dd HH:mm"));
                break;
        }
    }
}
