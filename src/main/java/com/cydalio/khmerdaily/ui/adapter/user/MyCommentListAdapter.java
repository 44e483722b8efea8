/*
 * Lists the current user's own comments on different kinds of content. The types are video (111
 * and 2), news (101 and 51), deleted (116), Q&A (52) and vote (53). Each row gets a header from
 * initTop: the logged-in user's avatar and name, the comment time and the comment text. Each row
 * also gets a footer from initBottom: reply and praise counts plus the like state. Most types then
 * add a title line, and some add a cover image. The title is computed once for each bind, before
 * the switch, and the same value is used by every case that shows it.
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
import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.MyLikeBean;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.utils.FormatUtils;

import java.util.List;

/**
 * 我的评论
 */

public class MyCommentListAdapter extends BaseMultiItemQuickAdapter<MyLikeBean, BaseViewHolder> {

    private Context context;

    private RecyclerView mRecyclerView;

    /**
     * Several types share layouts: 111 and 2 use the video layout, and 101 and 51 use the news
     * layout.
     */
    public MyCommentListAdapter(List<MyLikeBean> data) {
        super(data);
        addItemType(111, R.layout.item_comment_video_layout);
        addItemType(101, R.layout.item_comment_news_layout);
        addItemType(116, R.layout.item_comment_delete_layout);

        addItemType(2, R.layout.item_comment_video_layout);
        addItemType(53, R.layout.item_comment_vote_layout);
        addItemType(52, R.layout.item_comment_ask_layout);
        addItemType(51, R.layout.item_comment_news_layout);
    }

    /**
     * This saves the parent's context before any bind, because Glide in convert and initTop needs
     * it.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mRecyclerView = (RecyclerView) parent;
        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MyLikeBean item) {

        // When there is a target user, toUserName "X" and content "ok" give "X  ok", with two
        // spaces. Without a target user, the title of the content that was commented on is used.
        String title = "";
        if (!TextUtils.isEmpty(item.getToUserName())) {
            title = item.getToUserName() + "  " + item.getContent();
        } else {
            title = item.getContentTitle();
        }

        switch (helper.getItemViewType()) {
            case 111:
                initTop(helper, item);
                initBottom(helper, item);
                // An empty title leaves tv_title as it was and does not clear it.
                if (!TextUtils.isEmpty(title)) {
                    helper.setText(R.id.tv_title, title);
                }
                Glide.with(context).load(item.getPic()).into((ImageView) helper.getView(R.id.img_cover));

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.getCheckType();
                    }
                });
                break;

            case 52://问答
                initTop(helper, item);
                initBottom(helper, item);
                if (!TextUtils.isEmpty(title)) {
                    helper.setText(R.id.tv_title, title);
                }
                helper.getView(R.id.tv_writeAnswer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;

            case 53: //投票
                initTop(helper, item);
                initBottom(helper, item);
                if (!TextUtils.isEmpty(title)) {
                    helper.setText(R.id.tv_title, title);
                }

                helper.getView(R.id.vote_layout);

                break;

            case 2:
                initTop(helper, item);
                initBottom(helper, item);
                // Type 2 reuses the video layout but hides the video block, so only the header and
                // footer show.
                helper.getView(R.id.ll_video).setVisibility(View.GONE);
                break;

            case 116: // 删除评论或者回复
                initTop(helper, item);
                // Deleted comments get only the header and footer, with no title or cover.
                initBottom(helper, item);
                break;

            case 101:
                initTop(helper, item);
                initBottom(helper, item);
                if (!TextUtils.isEmpty(title)) {
                    helper.setText(R.id.tv_title, title);
                }
                Glide.with(context).load(item.getPic()).into((ImageView) helper.getView(R.id.img_cover));
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;

            case 51:
                initTop(helper, item);
                initBottom(helper, item);
                if (!TextUtils.isEmpty(title)) {
                    helper.setText(R.id.tv_title, title);
                }
                Glide.with(context).load(item.getPic()).into((ImageView) helper.getView(R.id.img_cover));
                break;
        }
    }


    private void initTop(BaseViewHolder helper, MyLikeBean item) {
        // The user is read from the application singleton on every bind, so every header shows the
        // logged-in user and not a per-item author. This call needs a non-null user bean.
        UserBean userBean = MyApplication.sInstance.getUserBean();
        Glide.with(context).load(userBean.getMemberIcon()).into((ImageView) helper.getView(R.id.cirIcon));

        // If the member name is null or empty, the login account is shown instead.
        if (!TextUtils.isEmpty(userBean.getMemberName())) {
            helper.setText(R.id.tv_name, userBean.getMemberName());
        } else {
            helper.setText(R.id.tv_name, userBean.getLoginAccount());
        }
        helper.setText(R.id.tv_time, FormatUtils.defaultFormatDateToString(item.getCreateDate()));
        // Visibility is set in both branches, so a recycled row hides text left from an earlier
        // item.
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.getView(R.id.tv_commentContent).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_commentContent, item.getContent());
        } else {
            helper.getView(R.id.tv_commentContent).setVisibility(View.GONE);
        }
    }

    private void initBottom(BaseViewHolder helper, MyLikeBean item) {
        helper.getView(R.id.tv_zhuanfa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Appending "" turns the counts into Strings, which avoids the setText overload that
        // treats an int as a resource id.
        helper.setText(R.id.tv_comment, item.getReplyNum() + "");
        helper.setText(R.id.tv_zan, item.getPraiseNum() + "");
        // The selected state is set on every bind, so a recycled row does not keep showing a
        // like from another item.
        if ("1".equals(item.getIsLike())) {
            helper.getView(R.id.tv_zan).setSelected(true);
        } else {
            helper.getView(R.id.tv_zan).setSelected(false);
        }
    }

}
