/*
 * Binds comment rows for a news detail list and wires each row to two actions. The constructor
 * registers the comment layout for TYPE_COMMENT, and convert fills the avatar, name, date, like
 * count, reply label and text, then sets the click handlers. A like first passes the activity's
 * login check, then sends the comment id to the like API; on success it flips the bean's like
 * state and count and rebinds the rows. Tapping the comment area opens a reply box when the host
 * is CommentDetailDialogActivity, and otherwise starts that activity for the comment.
 * refreshComment replaces the items and addAllComment appends to them.
 */
package com.cydalio.khmerdaily.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.NewsCommentBean;
import com.cydalio.khmerdaily.net.api.news.ApiCommentDoLike;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.other.CommentDetailDialogActivity;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.ImageUtils;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新闻详情页面的评论列表
 */

public class NewsDetailAdapter extends BaseAdsAdapter {

    /**
     * View type registered against the comment layout; only rows of this type get bound in
     * convert.
     */
    public static final int TYPE_COMMENT = 3;
    private final BaseActivity mActivity;
    /**
     * Set only when the host activity is a CommentDetailDialogActivity and null otherwise; the
     * comment click checks the same type before using it.
     */
    private CommentDetailDialogActivity dialogActivity;
    /**
     * Forwarded to the like API call; stays false unless the three-argument constructor sets it.
     */
    private boolean isMutualHelp = false;

    public NewsDetailAdapter(BaseActivity mActivity, List<MultiItemEntity> data) {
        super(data);

        if (mActivity instanceof CommentDetailDialogActivity) {
            dialogActivity = (CommentDetailDialogActivity) mActivity;
        }

        this.mActivity = mActivity;
        addItemType(TYPE_COMMENT, R.layout.item_vedio_comment);
    }

    /**
     * Same as the two-argument constructor, but also sets the flag passed on to like requests.
     */
    public NewsDetailAdapter(BaseActivity mActivity, List<MultiItemEntity> data, boolean isMutualHelp) {
        super(data);

        if (mActivity instanceof CommentDetailDialogActivity) {
            dialogActivity = (CommentDetailDialogActivity) mActivity;
        }

        this.mActivity = mActivity;
        this.isMutualHelp = isMutualHelp;
        addItemType(TYPE_COMMENT, R.layout.item_vedio_comment);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The base adapter binds first; any view type other than TYPE_COMMENT reaches default and
        // gets nothing more here.
        super.convert(holder, item);
        switch (holder.getItemViewType()) {
            case TYPE_COMMENT:
                final NewsCommentBean newsCommentBean = (NewsCommentBean) item;
                ImageView userIcon = holder.getView(R.id.iv_icon_user);
                TextView name = holder.getView(R.id.tv_name);
                TextView addressAndDate = holder.getView(R.id.tv_address_and_date);
                TextView likeNumber = holder.getView(R.id.tv_like_number);
                TextView commentContent = holder.getView(R.id.tv_comment_content);
                TextView reply = holder.getView(R.id.tv_reply);
                final ImageView fabulous = holder.getView(R.id.img_fabulous);
                final ImageView louzhu = holder.getView(R.id.img_louzhu);
                final ImageView zuozhe = holder.getView(R.id.img_zuozhe);

                // With no replies the bare label is shown; otherwise the count is prefixed, e.g. 3
                // gives "3 回复".
                reply.setText(newsCommentBean.getReplyNum() == 0 ? "回复" : newsCommentBean.getReplyNum() + " 回复");
                ImageUtils.loadImage(mActivity, newsCommentBean.getUserIcon(), userIcon);
                name.setText(newsCommentBean.getUserName());
                addressAndDate.setText(FormatUtils.defaultFormatDateToString(newsCommentBean.getCreateDate()));
                // Captured at bind time; the like callback computes the new count from this
                // snapshot rather than rereading the bean.
                final int praiseNum = newsCommentBean.getPraiseNum();
                // Concatenation turns the count into text, because TextView.setText with an int
                // would look it up as a string resource.
                likeNumber.setText("" + praiseNum);
                String toUserName = newsCommentBean.getToUserName();
                String toContent = newsCommentBean.getToContent();
                // When the comment answers something other than the thread's first comment, the
                // target's author and text are appended, e.g. content ok, user A and text hi show
                // as ok@A：hi.
                if (newsCommentBean.getFirstCommentId() != newsCommentBean.getToCommentId()) {
                    commentContent.setText(newsCommentBean.getContent() + "@" + toUserName + "：" + toContent);
                } else {
                    commentContent.setText(newsCommentBean.getContent());
                }
                // The filled like icon is the selected state, driven by the string flag "1".
                fabulous.setSelected("1".equals(newsCommentBean.getIsLike()));
                if (newsCommentBean.isLouzhu()) {
                    louzhu.setVisibility(View.VISIBLE);
                } else {
                    louzhu.setVisibility(View.GONE);
                }
                if (newsCommentBean.isZuozhe()) {
                    zuozhe.setVisibility(View.VISIBLE);
                } else {
                    zuozhe.setVisibility(View.GONE);
                }

                holder.getView(R.id.ll_do_like)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The request is sent only after login succeeds; a failed login
                                // does nothing.
                                mActivity.checkLogin(new BaseActivity.CheckLoginCallBack() {
                                    @Override
                                    public void loginSuccess() {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("commentId", newsCommentBean.getId());
                                        ApiCommentDoLike like = new ApiCommentDoLike(new HttpOnNextListener<String>() {
                                            @Override
                                            public void onNext(String s) {
                                                // Toggles against the bean's current flag: liked
                                                // with praiseNum 5 becomes unliked with 4, and
                                                // unliked with 5 becomes liked with 6. A liked count
                                                // of 0 stays 0 instead of going negative.
                                                if ("1".equals(newsCommentBean.getIsLike())) {
                                                    newsCommentBean.setIsLike("0");
                                                    if (praiseNum > 0) {
                                                        newsCommentBean.setPraiseNum(praiseNum - 1);
                                                    }
                                                } else {
                                                    newsCommentBean.setIsLike("1");
                                                    newsCommentBean.setPraiseNum(praiseNum + 1);
                                                }
                                                // Rebinding every row makes convert reread the
                                                // updated flag and count for this comment.
                                                notifyDataSetChanged();
                                            }

                                        }, mActivity, map, isMutualHelp);
                                        HttpManager.getInstance().doHttpDeal(like);

                                    }

                                    @Override
                                    public void loginFailed() {

                                    }
                                });
                            }
                        });

                holder.getView(R.id.ll_comments)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Inside the dialog activity the reply box opens in place;
                                // anywhere else the dialog activity is started for this comment.
                                if (mActivity instanceof CommentDetailDialogActivity) {
                                    dialogActivity.showReplyInput(newsCommentBean);
                                } else {
                                    CommentDetailDialogActivity.start(mActivity, newsCommentBean);
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 添加所有评论（先清空列表再添加）
     */
    public void refreshComment(List<NewsCommentBean> commentData) {
        // Creates the backing list if absent and otherwise empties it, so afterwards it holds only
        // commentData.
        if (mData == null) {
            mData = new ArrayList<>();
        } else {
            mData.clear();
        }
        mData.addAll(commentData);
        notifyDataSetChanged();
    }

    /**
     * Keeps the existing items and appends commentData after them, creating the list first if it
     * is absent.
     */
    public void addAllComment(List<NewsCommentBean> commentData) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.addAll(commentData);
        notifyDataSetChanged();
    }
}
