/*
 * Shows one comment with its replies and like state, and lets the user reply to it or toggle the
 * like. The caller passes the comment as a serialized extra. initView reads it, works out whether
 * it belongs to a business post or a content item, and sets up the reply list, and then initData
 * fetches the full comment. Each successful reply or like calls loadCommentInfo again, so the
 * header, like state, badges and replies are redrawn from the server's answer rather than changed
 * locally.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.eventbus.RefreshCommentEvent;
import com.cydalio.khmerdaily.model.bean.CommentDetailBean;
import com.cydalio.khmerdaily.model.bean.NewsCommentBean;
import com.cydalio.khmerdaily.net.api.ApiGetCommentViewByCommentId;
import com.cydalio.khmerdaily.net.api.news.ApiCommentDoLike;
import com.cydalio.khmerdaily.net.api.news.ApiSendComment;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.adapter.NewsDetailAdapter;
import com.cydalio.khmerdaily.ui.dialog.CommentDialog;
import com.cydalio.khmerdaily.ui.view.loading.SimpleMultiStateView;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.ImageUtils;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CommentDetailDialogActivity extends BaseActivity {
    private TextView tvCommentTitle;
    private CircleImageView ivIconUser;
    private TextView tvName;
    private TextView tvAttention;
    private TextView tvCommentContent;
    private TextView tvCommentTime;
    private TextView tvCommentJb;
    private RecyclerView rcZanList;
    private TextView tvCommentZanNum;
    private LinearLayout llDoLike;
    private ImageView imgFabulous;
    private SimpleMultiStateView simpleMultiStateView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rcCommentBack;
    /**
     * The comment passed in by start, read once in initView; its id is later used for loading,
     * liking and replying.
     */
    private NewsCommentBean commentBean;
    /**
     * True when the comment has a business id. It is passed to each API object here and, when
     * sending, decides whether the target goes under businessId or contentId.
     */
    private boolean isMutualHelp;
    private NewsDetailAdapter mNewsDetailAdapter;
    private CheckBox cbZan;
    private ImageView ivShare;
    private ImageView img_zuozhe;
    private ImageView img_louzhu;

    /**
     * The extra key must match the one read back in initView, where the bean is cast back from its
     * Serializable form.
     */
    public static void start(Activity activity, NewsCommentBean commentBean) {
        Intent intent = new Intent(activity, CommentDetailDialogActivity.class);
        intent.putExtra("NewsCommentBean", commentBean);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        commentBean = (NewsCommentBean) getIntent().getSerializableExtra("NewsCommentBean");
        // TextUtils.isEmpty treats both null and "" as empty, so either one makes this a
        // non-business comment.
        isMutualHelp = !TextUtils.isEmpty(commentBean.getBusinessId());
        tvCommentTitle = (TextView) findViewById(R.id.tv_commentTitle);
        ivIconUser = (CircleImageView) findViewById(R.id.iv_icon_user);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvAttention = (TextView) findViewById(R.id.tv_attention);
        tvCommentContent = (TextView) findViewById(R.id.tv_comment_content);
        tvCommentTime = (TextView) findViewById(R.id.tv_commentTime);
        tvCommentJb = (TextView) findViewById(R.id.tv_comment_jb);
        rcZanList = (RecyclerView) findViewById(R.id.rc_zanList);
        tvCommentZanNum = (TextView) findViewById(R.id.tv_commentZanNum);
        llDoLike = (LinearLayout) findViewById(R.id.ll_do_like);
        imgFabulous = (ImageView) findViewById(R.id.img_fabulous);
        simpleMultiStateView = (SimpleMultiStateView) findViewById(R.id.SimpleMultiStateView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rcCommentBack = (RecyclerView) findViewById(R.id.rc_commentBack);
        rcCommentBack.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, reloading the reply list after each like or reply replaces the
        // rows without change animations.
        rcCommentBack.setItemAnimator(null);
        // Starts with no data, so the empty view shows until refreshComment supplies replies after
        // the first load.
        mNewsDetailAdapter = new NewsDetailAdapter(this, null);
        // Inflating with the RecyclerView as parent but not attaching it gives the empty view
        // layout params from the list without adding it to the list directly.
        View emptyView = LayoutInflater.from(this).inflate(
                R.layout.item_news_comment_empty, rcCommentBack, false);
        mNewsDetailAdapter.setEmptyView(emptyView);
        mNewsDetailAdapter.setHeaderAndEmpty(true);
        rcCommentBack.setAdapter(mNewsDetailAdapter);
        RelativeLayout rlComment = (RelativeLayout) findViewById(R.id.rl_comment);
        FrameLayout flCollection = (FrameLayout) findViewById(R.id.fl_collection);
        // The reply bar and collection button in the shared layout are hidden here; replies start
        // from et_conmment instead.
        rlComment.setVisibility(View.GONE);
        flCollection.setVisibility(View.GONE);
        cbZan = (CheckBox) findViewById(R.id.cb_zan);
        ivShare = (ImageView) findViewById(R.id.iv_share);

        img_zuozhe = (ImageView) findViewById(R.id.img_zuozhe);
        img_louzhu = (ImageView) findViewById(R.id.img_louzhu);
    }

    @OnClick({R.id.img_commentBack, R.id.et_conmment, R.id.iv_share, R.id.ll_do_like, R.id.cb_zan})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_commentBack:
                finish();
                break;
            case R.id.et_conmment:
                showReplyInput(commentBean);
                break;
            case R.id.ll_do_like:
            // The like row and the checkbox share one handler. The CheckBox flips its own checked
            // state before this runs, and the next reload then overwrites it with the server's
            // isLike value.
            case R.id.cb_zan:
                // Appending "" turns the id into a string, so an id of 42 is sent as "42".
                onClickDoLike(this, commentBean.getId() + "");
                break;
            case R.id.iv_share:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        loadCommentInfo(commentBean.getId() + "");
    }

    /**
     * Fetches the comment by id. onNext redraws the author, time, text, like count, reply list,
     * like state and badges all from the one response.
     */
    private void loadCommentInfo(String toCommentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("toCommentId", toCommentId);
        ApiGetCommentViewByCommentId apiGetCommentViewByCommentId = new ApiGetCommentViewByCommentId(new HttpOnNextListener<CommentDetailBean>() {
            @Override
            public void onNext(CommentDetailBean commentDetailBean) {
                tvAttention.setVisibility(View.GONE);
                ImageUtils.loadImage(CommentDetailDialogActivity.this, commentDetailBean.getUserIcon(), ivIconUser);
                tvName.setText(commentDetailBean.getUserName());
                tvCommentTime.setText(FormatUtils.defaultFormatDateToString(commentDetailBean.getCreateDate()));
                tvCommentContent.setText(commentDetailBean.getContent());
                tvCommentZanNum.setText(commentDetailBean.getPraiseNum() + "");
                mNewsDetailAdapter.refreshComment(commentDetailBean.getCommentList());

                // Only the exact string "1" counts as liked. "0", any other value, or null leaves
                // both the icon and the checkbox unselected.
                imgFabulous.setSelected("1".equals(commentDetailBean.getIsLike()));
                cbZan.setChecked("1".equals(commentDetailBean.getIsLike()));

                // Both badges are set one way or the other on every load, so a reload never leaves
                // a badge from an earlier response on screen.
                if (commentDetailBean.isLouzhu()) {
                    img_louzhu.setVisibility(View.VISIBLE);
                } else {
                    img_louzhu.setVisibility(View.GONE);
                }

                if (commentDetailBean.isZuozhe()) {
                    img_zuozhe.setVisibility(View.VISIBLE);
                } else {
                    img_zuozhe.setVisibility(View.GONE);
                }

            }
        }, this, map, isMutualHelp);
        HttpManager.getInstance().doHttpDeal(apiGetCommentViewByCommentId);
    }

    @Override
    public int getContentLayout() {
        return R.layout.dialog_comment_list_layout;
    }

    /**
     * Replying requires login, and nothing happens when login fails. After login, the text from
     * the dialog is sent as a reply to this comment's author and to the comment itself.
     */
    public void showReplyInput(NewsCommentBean newsCommentBean) {
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                new CommentDialog().show(CommentDetailDialogActivity.this, new CommentDialog.OnDialogClickListener() {
                    @Override
                    public void onClickSure(String comment) {
                        // The target id uses businessId first, then contentId, and stays "" when
                        // both are empty.
                        String targetId = "";
                        if (!TextUtils.isEmpty(newsCommentBean.getBusinessId())) {
                            targetId = newsCommentBean.getBusinessId();
                        } else if (!TextUtils.isEmpty(newsCommentBean.getContentId())) {
                            targetId = newsCommentBean.getContentId();
                        }
                        requestSendComment(CommentDetailDialogActivity.this, targetId, comment,
                                newsCommentBean.getUserId() + "", newsCommentBean.getId() + "");
                    }
                });
            }

            @Override
            public void loginFailed() {
            }
        });
    }

    /**
     * 发送评论
     *
     * @param activity
     * @param targetId
     * @param content
     */
    public void requestSendComment(Activity activity, String targetId, String content, String toUid, String toCommentId) {
        // The target goes under businessId or contentId according to isMutualHelp. The reply is
        // tied to toCommentId and toUid, and replyType is fixed at "2". The activity argument is
        // cast to BaseActivity, so callers must pass one.
        HashMap<String, Object> map = new HashMap<>();
        if (isMutualHelp) {
            map.put("businessId", targetId);
        } else {
            map.put("contentId", targetId);
        }
        map.put("replyType", "2");
        map.put("content", content);
        map.put("toCommentId", toCommentId);
        map.put("toUid", toUid);
        ApiSendComment apiSendComment = new ApiSendComment(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                // On success the comment is reloaded so the new reply appears. On failure the
                // inherited error handling runs first and then the failure toast is shown.
                ToastUtil.show("评论成功");
                loadCommentInfo(commentBean.getId() + "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.show("评论失败");
            }
        }, (BaseActivity) activity, map, "news", isMutualHelp);

        HttpManager.getInstance().doHttpDeal(apiSendComment);
    }

    /**
     * 点赞/取消点赞
     *
     * @param activity
     */
    public void onClickDoLike(Activity activity, final String commentId) {
        // The request carries only the comment id, with no like or unlike flag. commentId is final
        // so the success listener can reload the same comment.
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        ApiCommentDoLike apiCommentDoLike = new ApiCommentDoLike(new HttpOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                loadCommentInfo(commentId);
                // Posted as a sticky event, so EventBus keeps it and also delivers it to
                // subscribers that register after this post.
                EventBus.getDefault().postSticky(new RefreshCommentEvent());
            }
        }, (BaseActivity) activity, map, isMutualHelp);
        HttpManager.getInstance().doHttpDeal(apiCommentDoLike);
    }
}
