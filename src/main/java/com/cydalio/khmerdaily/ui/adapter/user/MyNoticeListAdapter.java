/*
 * Binds notice results to rows and registers layouts for types 0, 1 and 2, but convert fills only
 * type 0 rows. For those it sets the title, the formatted time, a read-state badge and an urgency
 * icon. Type 1 and 2 rows show their layouts as inflated. Resources are read through the base
 * class's mContext.
 */
package com.cydalio.khmerdaily.ui.adapter.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.MyInformBean;
import com.cydalio.khmerdaily.utils.FormatUtils;

import java.util.List;

public class MyNoticeListAdapter extends BaseMultiItemQuickAdapter<MyInformBean.ResultsBean, BaseViewHolder> {

    private RecyclerView mRecyclerView;
    private Context context;

    public MyNoticeListAdapter(List<MyInformBean.ResultsBean> data) {
        super(data);
        addItemType(0, R.layout.item_notice_only_text);
        addItemType(1, R.layout.item_home_img_one);
        addItemType(2, R.layout.item_home_img_three);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mRecyclerView = (RecyclerView) parent;
        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInformBean.ResultsBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                if (!TextUtils.isEmpty(item.getTitle())) {
                    helper.setText(R.id.tv_news_title, item.getTitle());
                }
                helper.setText(R.id.tv_time, FormatUtils.defaultFormatDateToString(item.getCreateDate()));
                "".equals(item.getState());
                // Only the exact string "1" counts as read. Null, empty or any other value takes
                // the unread branch, and each branch sets the badge's background, label and color,
                // so a reused row is fully reset.
                if ("1".equals(item.getRead())) {
                    helper.getView(R.id.tv_readState).setBackground(mContext.getResources().getDrawable(R.drawable.icon_readed));
                    helper.setText(R.id.tv_readState,"已读");
                    helper.setTextColor(R.id.tv_readState,mContext.getResources().getColor(R.color.color_fec1));
                } else {
                    helper.getView(R.id.tv_readState).setBackground(mContext.getResources().getDrawable(R.drawable.icon_un_read));
                    helper.setText(R.id.tv_readState,"未读");
                    helper.setTextColor(R.id.tv_readState,mContext.getResources().getColor(R.color.color_bohe));
                }
                // Urgency "1" hides the icon, while "2" and "3" show it with two different
                // drawables. Any other value, including null, leaves the icon exactly as the
                // reused row last had it.
                if ("1".equals(item.getUrgency())) {
                    helper.getView(R.id.img_urgency).setVisibility(View.GONE);
                } else if ("2".equals(item.getUrgency())) {
                    helper.getView(R.id.img_urgency).setVisibility(View.VISIBLE);
                    ((ImageView)helper.getView(R.id.img_urgency)).setImageResource(R.drawable.icon_jiaji);
                } else if ("3".equals(item.getUrgency())) {
                    helper.getView(R.id.img_urgency).setVisibility(View.VISIBLE);
                    ((ImageView)helper.getView(R.id.img_urgency)).setImageResource(R.drawable.icon_teji);
                }
                break;

        }
    }
}
