/*
 * Shows saved items of mixed kinds in one list. Types 100, 101 and 102 are news with zero, one or
 * three images, 111 and 115 are videos, 2 to 4 are channel titles, and 51, 52 and 53 are help
 * posts for info, Q&A and votes. The constructor maps each type to a layout. convert switches on
 * view type, loads covers with Glide from the item's comma-separated images string, and finishes
 * with one of two footer binders: setBottom for news and video rows, setHZQBottom for help rows.
 * onCreateViewHolder saves the parent's context before any bind, and the Glide calls need it.
 */
package com.cydalio.khmerdaily.ui.adapter.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.MyListBean;
import com.cydalio.khmerdaily.model.bean.found.FoundHelpBean;
import com.cydalio.khmerdaily.model.bean.found.VoteBean;
import com.cydalio.khmerdaily.ui.view.vote.OnVoteItemClickListener;
import com.cydalio.khmerdaily.ui.view.vote.VoteLayout;
import com.cydalio.khmerdaily.utils.FormatUtils;

import java.util.List;

/**
 * 我的收藏
 */

public class MyCollectionListAdapter extends BaseMultiItemQuickAdapter<MyListBean, BaseViewHolder> {

    /**
     * This is set in onCreateViewHolder, which runs for a row before convert, so Glide has a
     * context by the time it is used.
     */
    private Context context;

    /**
     * The parent is cast on creation, so this adapter must be attached to a RecyclerView.
     */
    private RecyclerView mRecyclerView;

    public MyCollectionListAdapter(List<MyListBean> data) {
        super(data);
        addItemType(100, R.layout.item_home_only_text);
        addItemType(101, R.layout.item_home_img_one);
        addItemType(102, R.layout.item_home_img_three);
        addItemType(111, R.layout.item_new_vedio_layout);
        // Types 111 and 115 share one layout and differ only in what convert sets.
        addItemType(115, R.layout.item_new_vedio_layout);
        // Types 2, 3 and 4 share the title layout and have no case in convert, so their rows are
        // inflated but never bound.
        addItemType(2, R.layout.item_channel_title);
        addItemType(3, R.layout.item_channel_title);
        addItemType(4, R.layout.item_channel_title);
        addItemType(51, R.layout.list_item_found_help_zixun);
        addItemType(52, R.layout.list_item_found_help_ask);
        addItemType(53, R.layout.list_item_found_help_vote);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mRecyclerView = (RecyclerView) parent;
        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MyListBean item) {
        switch (helper.getItemViewType()) {
            case 100: //文字
                setBottom(helper, item);
                break;

            case 101:
                String url = item.getImages();
                // Commas are removed, not split on, so a value such as "a.jpg," loads "a.jpg".
                Glide.with(context).load(url.replace(",", "")).into((ImageView) helper.getView(R.id.iv_news_img));
                setBottom(helper, item);
                break;

            case 102:
                // String.split drops trailing empty strings, so "a,b," gives two URLs and fills
                // only the first two image views. The third view is left as it was.
                String[] urls = item.getImages().split(",");
                if (urls.length > 0) {
                    Glide.with(context).load(urls[0]).into((ImageView) helper.getView(R.id.iv_img1));
                }
                if (urls.length > 1) {
                    Glide.with(context).load(urls[1]).into((ImageView) helper.getView(R.id.iv_img2));
                }
                if (urls.length > 2) {
                    Glide.with(context).load(urls[2]).into((ImageView) helper.getView(R.id.iv_img3));
                }
                setBottom(helper, item);
                break;

            case 111://视频
                // Only the first URL is used, as the video cover.
                String[] imgs = item.getImages().split(",");
                if (imgs.length > 0) {
                    Glide.with(context).load(imgs[0]).into((ImageView) helper.getView(R.id.iv_image));
                }
                setBottom(helper, item);
                break;

            case 115://视频
                String[] imgs1 = item.getImages().split(",");
                if (imgs1.length > 0) {
                    Glide.with(context).load(imgs1[0]).into((ImageView) helper.getView(R.id.iv_image));
                }
                setBottom(helper, item);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;

            case 51: //资讯列表
                setHZQBottom(helper, item);
                // The create date goes through FormatUtils' default date format.
                helper.setText(R.id.text_help_time, FormatUtils.defaultFormatDateToString(item.getCreateDate()));
                break;

            case 52:  // 问答
                String[] imgSizes = item.getImages().split(",");
                if (imgSizes.length > 0) {
                    Glide.with(context).load(imgSizes[0]).into((ImageView) helper.getView(R.id.iv_image));
                }
                setHZQBottom(helper, item);
                helper.setText(R.id.text_help_time, FormatUtils.defaultFormatDateToString(item.getCreateDate()));
                break;

            case 53: //投票
                // The vote view is reached through its own listener type, not through the row
                // click.
                VoteLayout view = helper.getView(R.id.vote_layout);
                view.setOnVoteItemClickListener(new OnVoteItemClickListener() {
                    @Override
                    public void onVoteItemClick(VoteBean voteItem, FoundHelpBean item) {
                    }
                });
                setHZQBottom(helper, item);

                break;
        }
    }

    /**
     * Footer for the help layouts: title, author name and comment count. The tag view is hidden on
     * every bind.
     */
    private void setHZQBottom(BaseViewHolder helper, MyListBean item) {
        helper.setText(R.id.text_help_title, item.getTitle());
        helper.setText(R.id.text_help_username, item.getContentUserName());
        // Appending "" makes the count a String, because BaseViewHolder.setText with an int
        // argument takes it as a string resource id.
        helper.setText(R.id.text_help_readcount, item.getCommentNum() + "");
        helper.getView(R.id.help_tag_view).setVisibility(View.GONE);
    }

    private void setBottom(BaseViewHolder helper, MyListBean item) {
        helper.setText(R.id.tv_news_title, item.getTitle());
        // Only "1" shows the top marker. Both branches set visibility, so a recycled row drops a
        // marker from an earlier item.
        if ("1".equals(item.getIsTop())) {
            helper.getView(R.id.tv_first).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_first).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_source, item.getContentUserName());
        helper.setText(R.id.tv_comment_count, item.getCommentNum() + "");
        // The footer uses the same default date format as the help rows.
        helper.setText(R.id.tv_time, FormatUtils.defaultFormatDateToString(item.getCreateDate()));

        helper.getView(R.id.iv_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

}
