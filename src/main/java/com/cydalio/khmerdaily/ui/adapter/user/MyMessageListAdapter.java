/*
 * Binds notification items to a row layout chosen by each item's type number, 0 to 6, as
 * registered in the constructor. The base adapter reads the item's type, inflates the matching
 * layout and then calls convert, which switches on the holder's view type to fill the row. Types 1
 * to 6 each call initTop to fill a shared header of icon, name, time and body text, and then
 * differ in which extra text view they fill, show or hide. onCreateViewHolder stores the parent's
 * context, and initTop uses it for image loading.
 */
package com.cydalio.khmerdaily.ui.adapter.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.MyNotificationBean;
import com.cydalio.khmerdaily.ui.activity.user.CheckJoinCoceralActivity;
import com.cydalio.khmerdaily.utils.FormatUtils;

import java.util.List;

public class MyMessageListAdapter extends BaseMultiItemQuickAdapter<MyNotificationBean, BaseViewHolder> {

    private RecyclerView mRecyclerView;
    private Context context;

    /**
     * Seven types share four layouts: 1 and 2 use one layout, 3 and 4 a second, and 5 and 6 a
     * third. convert tells the types in each pair apart by toggling views.
     */
    public MyMessageListAdapter(List<MyNotificationBean> data) {
        super(data);
        addItemType(0, R.layout.item_msg__sys_layout);
        addItemType(1, R.layout.item_msg_wz_zan_layout);
        addItemType(2, R.layout.item_msg_wz_zan_layout);
        addItemType(3, R.layout.item_msg_pl_zan_layout);
        addItemType(4, R.layout.item_msg_pl_zan_layout);
        addItemType(5, R.layout.item_msg_attention_layout);
        addItemType(6, R.layout.item_msg_attention_layout);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast assumes the parent handed in is the RecyclerView itself. The context stored
        // here is the one initTop passes to Glide.
        mRecyclerView = (RecyclerView) parent;
        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNotificationBean item) {
        // Holders are created per view type, so a visibility change made for one type is never
        // seen by rows of another type, even when both types share a layout. When a text is empty
        // its view is left untouched and keeps whatever it showed before.
        switch (helper.getItemViewType()) {
            // Type 0 does not call initTop, so no icon is loaded; it sets name, time and content
            // directly.
            case 0:
                if (!TextUtils.isEmpty(item.getMemberName())) {
                    helper.setText(R.id.tv_name, item.getMemberName());
                }
                helper.setText(R.id.tv_time, FormatUtils.defaultFormatDateToString(item.getCreateDate()));
                if (!TextUtils.isEmpty(item.getContent())) {
                    helper.setText(R.id.tv_content, item.getContent());
                }
                break;
            case 1:
                initTop(helper, item);
                if (!TextUtils.isEmpty(item.getContent())) {
                    helper.setText(R.id.tv_zan, item.getContent());
                }
                break;
            // Type 2 uses type 1's layout but hides tv_zan and shows tv_comment for the content.
            case 2:
                initTop(helper, item);
                helper.getView(R.id.tv_zan).setVisibility(View.GONE);
                helper.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getContent())) {
                    helper.setText(R.id.tv_comment, item.getContent());
                }
                break;
            // Type 3 puts the title in tv_comment and the content in tv_commentHF, hiding tv_zan.
            // Type 4 uses the same layout but puts the content in tv_zan instead.
            case 3:
                initTop(helper, item);
                if (!TextUtils.isEmpty(item.getTitle())) {
                    helper.setText(R.id.tv_comment, item.getTitle());
                }
                helper.getView(R.id.tv_zan).setVisibility(View.GONE);
                helper.getView(R.id.tv_commentHF).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getContent())) {
                    helper.setText(R.id.tv_commentHF, item.getContent());
                }
                break;
            case 4:
                initTop(helper, item);
                if (!TextUtils.isEmpty(item.getTitle())) {
                    helper.setText(R.id.tv_comment, item.getTitle());
                }
                if (!TextUtils.isEmpty(item.getContent())) {
                    helper.setText(R.id.tv_zan, item.getContent());
                }
                break;
            case 5:
                initTop(helper, item);
                // Type 5 hides tv_attention, while type 6 leaves it as the layout defines it.
                helper.getView(R.id.tv_attention).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getContent())) {
                    helper.setText(R.id.tv_attentionTip, item.getContent());
                }
                // The id is copied into a final local so the click listener can use it. Only type
                // 5 rows get a click action, which opens CheckJoinCoceralActivity through the base
                // class's mContext.
                final String id = item.getId();
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckJoinCoceralActivity.start(mContext, id);
                    }
                });
                break;
            case 6:
                initTop(helper, item);
                if (!TextUtils.isEmpty(item.getContent())) {
                    helper.setText(R.id.tv_attentionTip, item.getContent());
                }
                break;
        }
    }

    /**
     * Loads the member icon into cirIcon with Glide, using the context captured in
     * onCreateViewHolder, and sets the name and the formatted creation time. tv_commentContent is
     * shown with the content when the content is non-empty and hidden otherwise, so a reused row
     * never keeps an earlier visibility.
     */
    private void initTop(BaseViewHolder helper, MyNotificationBean item) {
        Glide.with(context).load(item.getMemberIcon()).into((ImageView) helper.getView(R.id.cirIcon));
        if (!TextUtils.isEmpty(item.getMemberName())) {
            helper.setText(R.id.tv_name, item.getMemberName());
        }
        helper.setText(R.id.tv_time, FormatUtils.defaultFormatDateToString(item.getCreateDate()));
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.getView(R.id.tv_commentContent).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_commentContent, item.getContent());
        } else {
            helper.getView(R.id.tv_commentContent).setVisibility(View.GONE);
        }
    }
}
