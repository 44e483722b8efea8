/*
 * Loads one mutual-help post and its comments for subclasses to display. initData reads the post
 * id from the launching Intent and requests the post with ApiMulHelpDetail; onSuccess passes the
 * title, content and author to the parent detail screen. getCommentList fetches comments page by
 * page, updates the total-count badge, and sends page 1 to onRefreshComment and later pages to
 * onLoadMoreComment. Posting a comment needs a loaded post and a login, and a successful post
 * reloads page 1. The screen stays on the default EventBus from initView to onDestroy, so a
 * RefreshCommentEvent also reloads page 1.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.eventbus.RefreshCommentEvent;
import com.cydalio.khmerdaily.model.bean.NewsCommentBean;
import com.cydalio.khmerdaily.model.bean.found.FoundHelpBean;
import com.cydalio.khmerdaily.model.bean.found.MulHelpDetailBean;
import com.cydalio.khmerdaily.net.api.coceral.ApiCoceralHelpCommentList;
import com.cydalio.khmerdaily.net.api.coceral.ApiMulHelpDetail;
import com.cydalio.khmerdaily.net.api.found.ApiAddHelpComment;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.adapter.coceral.HelpCommentAdapter;
import com.cydalio.khmerdaily.ui.dialog.CommentDialog;
import com.cydalio.khmerdaily.ui.view.loading.SimpleMultiStateView;
import com.zhxu.library.api.BasePageEntity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 互助圈文章详情
 */
public abstract class BaseMulHelpActivity extends BaseDetailActivity {
    /**
     * Intent extra key for the post id: newIntent writes it and initData reads it back.
     */
    protected static final String EXT_ID = "id";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_view)
    SimpleMultiStateView mMultiStateView;
    @BindView(R.id.tv_comment_total_count)
    TextView mTvTotalCommentCount;
    public HelpCommentAdapter mHelpCommentAdapter;
    protected String mHelpId;
    /**
     * Stays null until a detail response with a post arrives. While it is null,
     * onClickInputComment ignores taps.
     */
    public FoundHelpBean mHelpBean;
    /**
     * Set to the page after the last successfully loaded comment page, e.g. 3 once page 2 arrives.
     * A failed request leaves it unchanged.
     */
    private int mCurPage = 1;

    /**
     * clazz must be a concrete subclass, because the Intent targets it directly.
     */
    public static void newIntent(Context context, String id, Class<? extends BaseMulHelpActivity> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(EXT_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHelpCommentAdapter = new HelpCommentAdapter(this);
        mRecyclerView.setAdapter(mHelpCommentAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Registration needs the @Subscribe method refresh below. onDestroy unregisters, otherwise
        // the bus keeps a reference to the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // mHelpId must be set before getData, which sends it as the "id" parameter. A missing
        // extra leaves it null.
        mHelpId = getIntent().getStringExtra(EXT_ID);
        getData();
    }

    @Override
    public void getData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", mHelpId);
        ApiMulHelpDetail detail = new ApiMulHelpDetail(new HttpOnNextListener<MulHelpDetailBean>() {
            @Override
            public void onNext(MulHelpDetailBean entity) {
                onSuccess(entity);
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged. The header stays unfilled and mHelpBean keeps its
                // previous value, which is null on the first load, so comment input stays
                // disabled.
                e.printStackTrace();
            }
        }, this, param);
        HttpManager.getInstance().doHttpDeal(detail);
    }

    /**
     * 互助圈帖子评论
     */
    public void getCommentList(final int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("businessId", mHelpId);
        params.put("replyType", 1);
        params.put("pageNum", page);
        ApiCoceralHelpCommentList commentList = new ApiCoceralHelpCommentList(new HttpOnNextListener<BasePageEntity<NewsCommentBean>>() {
            @Override
            public void onNext(BasePageEntity<NewsCommentBean> baseEntity) {
                // A total of zero or less hides the badge instead of showing 0.
                if (baseEntity.totalRecord > 0) {
                    mTvTotalCommentCount.setText(String.valueOf(baseEntity.totalRecord));
                    mTvTotalCommentCount.setVisibility(View.VISIBLE);
                } else {
                    mTvTotalCommentCount.setVisibility(View.GONE);
                }
                // Page 1 replaces the list and any other page appends. For example, a request for
                // page 3 calls onLoadMoreComment and then sets mCurPage to 4.
                if (page == 1) {
                    onRefreshComment(baseEntity);
                } else {
                    onLoadMoreComment(baseEntity);
                }
                mCurPage = page + 1;
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        }, this, params);
        HttpManager.getInstance().doHttpDeal(commentList);
    }

    /**
     * Author info is passed on even when the response carries no post.
     */
    protected void onSuccess(MulHelpDetailBean mulHelpDetailBean) {
        mHelpBean = mulHelpDetailBean.mutualHelp;
        if (mHelpBean != null) {
            setDetailInfo(mHelpBean.getTitle(), mHelpBean.getContent());
        }
        setUserInfo(mulHelpDetailBean.userInfo);
    }

    @OnClick(R.id.et_conmment)
    public void onClickInputComment() {
        if (mHelpBean == null) {
            return;
        }
        // The comment dialog opens only after a successful login check. A failed login does
        // nothing.
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                new CommentDialog().show(BaseMulHelpActivity.this, new CommentDialog.OnDialogClickListener() {
                    @Override
                    public void onClickSure(String msg) {
                        postComment(msg);
                    }
                });
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    /**
     * 帖子评论提交
     */
    private void postComment(String msg) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("businessId", mHelpId);
        params.put("content", msg);
        params.put("replyType", "1");
        params.put("helpType", "1");
        ApiAddHelpComment addHelpComment = new ApiAddHelpComment(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty empty) {
                toast("评论成功");
                // Reloading page 1 refreshes both the list and the count badge with the new
                // comment included.
                getCommentList(1);
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to the listener's default handling, and no reload happens.
                super.onError(e);
            }
        }, this, params);
        HttpManager.getInstance().doHttpDeal(addHelpComment);
    }

    /**
     * Receives page-1 results, including those after a new comment or a refresh event, so this is
     * where a full reload of the list arrives.
     */
    public abstract void onRefreshComment(BasePageEntity<NewsCommentBean> baseEntity);

    /**
     * Receives page 2 and later, after the count badge has already been updated.
     */
    public abstract void onLoadMoreComment(BasePageEntity<NewsCommentBean> baseEntity);

    /**
     * POSTING runs this on the thread that posted the event, so the comment request is set up on
     * that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(RefreshCommentEvent event) {
        getCommentList(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
