/*
 * Shows one article as a RecyclerView whose single header holds the web-rendered text, the time,
 * the author with a follow button, and a related list that does not scroll. The adapter's items
 * below the header are the comments, paged in by load-more. initView builds the presenter and the
 * views, then initData fires the detail, comment, related and navigation requests. The presenter
 * calls back into updateUI, updateCommentList, updateRecomment, showError and the other public
 * methods. mDetailBean, set in updateUI, feeds following and sharing, which do nothing until it
 * has content. Every action that changes server state first passes checkLogin.
 */
package com.cydalio.khmerdaily.ui.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.NewsCommentBean;
import com.cydalio.khmerdaily.net.bean.money.ResInviteFriendDesc;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.net.bean.news.ResAward;
import com.cydalio.khmerdaily.net.bean.news.ResNewsDetailBean;
import com.cydalio.khmerdaily.presenter.NewsDetailPresenter3;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.adapter.NewsDetailAdapter;
import com.cydalio.khmerdaily.ui.adapter.RecommendListAdapter;
import com.cydalio.khmerdaily.ui.dialog.CommentDialog;
import com.cydalio.khmerdaily.ui.dialog.InviteFriendShareDialog;
import com.cydalio.khmerdaily.ui.dialog.ShareNewsAndVideoContentDialog;
import com.cydalio.khmerdaily.ui.view.CircleImageView;
import com.cydalio.khmerdaily.ui.view.ReadArticleAwaryView;
import com.cydalio.khmerdaily.ui.view.RoundProgressBar;
import com.cydalio.khmerdaily.ui.view.loading.MultiStateView;
import com.cydalio.khmerdaily.ui.view.loading.SimpleMultiStateView;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.ImageUtils;
import com.cydalio.khmerdaily.utils.ShareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情: the article with its author, related items and comments. Liking, collecting, following
 * the author, commenting and sharing go through NewsDetailPresenter3.
 */
public class NewsDetailActivity2 extends BaseActivity {

    /**
     * Extra keys are private, so getIntent is the only way in this class to build an intent with
     * matching keys.
     */
    private static final String ARTICLE_ID = "articleId";
    private static final String MD5URL = "md5url";
    private static final String NEWSTYPE = "newsType";
    private static final String PAGENUM = "pageNum";
    private static final String CATEID = "cateId";

    RecyclerView mRvHome;
    SmartRefreshLayout mRlRefreshLayout;
    SimpleMultiStateView mSimpleMultiStateView;
    TextView mTvTip;
    ReadArticleAwaryView mReadArticleAwaryView;
    RelativeLayout mRlContainer;
    RoundProgressBar mPbReadProgressBar;
    View mLlPopupWindowContainer;
    TextView mTvPopTitle;
    TextView mTvPopContent;
    View mIvPopClose;
    View mRlPopWidow;
    CircleImageView img_pro_box;
    FrameLayout fl_pro;
    TextView tv_title;
    CheckBox cb_zan;
    CheckBox mCbCollection;
    FrameLayout mBottomBannerContainer;
    View mStatusBar;

    private NewsDetailPresenter3 mPresenter;
    private NewsDetailAdapter mNewsDetailAdapter;
    private RecommendListAdapter mRecommendAdapter;
    private ShareNewsAndVideoContentDialog mShareDialog;
    /**
     * Last bean given to updateUI, kept even when its content is null. Following and sharing
     * return early while it or its content is null.
     */
    private ResNewsDetailBean mDetailBean;
    /**
     * These header views are looked up on the inflated header itself, in initRecyclerView, not
     * through the activity's layout.
     */
    private WebView mWebView;
    private TextView mTvTime;
    private ImageView mIvAuthorIcon;
    private TextView mTvAuthorName;
    private TextView mTvAttention;
    /**
     * 0 not followed, 1 followed; the follow request is sent with the state before the tap.
     */
    private int mIsAttention;

    /**
     * Builds the intent this screen reads: the article id, its md5 url, the news type, the page
     * number and the column id.
     */
    public static Intent getIntent(Context context, String articleId, String md5Url, String newsType, int pageNum, String cateId) {
        // pageNum is stored as an int extra and the other four values as strings.
        Intent intent = new Intent(context, NewsDetailActivity2.class);
        intent.putExtra(ARTICLE_ID, articleId);
        intent.putExtra(MD5URL, md5Url);
        intent.putExtra(NEWSTYPE, newsType);
        intent.putExtra(PAGENUM, pageNum);
        intent.putExtra(CATEID, cateId);
        return intent;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_news_detail2;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setStatusBarImmersive(mStatusBar);
        // The presenter is created before any listener below that calls it, and initData relies on
        // it already existing.
        mPresenter = new NewsDetailPresenter3(this);
        fl_pro.setVisibility(View.INVISIBLE);
        mPbReadProgressBar.setShowChargingIcon(true);
        mPbReadProgressBar.setShowElectriText(false);
        // Reload after an error only asks for the article again; comments and related items are
        // not requested again.
        mSimpleMultiStateView.build().setonReLoadlistener(new MultiStateView.onReLoadlistener() {
            @Override
            public void onReload() {
                mPresenter.getNewsDetail();
            }
        });
        initRecyclerView();
        // Pull-down is disabled, and pull-up only asks the presenter for more comments;
        // loadMoreCompelte ends the spinner.
        mRlRefreshLayout.setEnableRefresh(false);
        mRlRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getCommentList();
            }
        });
        // A CheckBox has already toggled itself when its click listener runs, so onClickZan sees
        // the new state.
        cb_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickZan();
            }
        });
        mIvPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlPopupWindowContainer.setVisibility(View.GONE);
            }
        });
        // The share dialog gets the member id as text, or an empty string when no user is signed
        // in.
        String uid = getUserBean() != null ? getUserBean().getMemberId() + "" : "";
        mShareDialog = new ShareNewsAndVideoContentDialog(this, new InviteFriendShareDialog.OnClickShareType() {
            @Override
            public void onClickWechat() {
                // The share is sent with what mDetailBean already holds; the presenter call for
                // the share text runs after it.
                share(Wechat.NAME);
                mPresenter.getNewsWechatShareContent();
                mShareDialog.dismiss();
            }

            @Override
            public void onClickWechatComment() {
                share(WechatMoments.NAME);
                mPresenter.getNewsWechatCommentShareContent();
                mShareDialog.dismiss();
            }

            @Override
            public void onClickQQ() {
                // The QQ choice only closes the dialog.
                mShareDialog.dismiss();
            }
        }, uid);
    }

    private void initRecyclerView() {
        mRvHome.setLayoutManager(new LinearLayoutManager(this));
        // No item animator is set, so changes to the comment list are redrawn without animation.
        mRvHome.setItemAnimator(null);
        // The adapter starts with no data; comments arrive later through updateCommentList.
        mNewsDetailAdapter = new NewsDetailAdapter(this, null);
        View header = View.inflate(this, R.layout.header_news_detail2, null);
        mWebView = (WebView) header.findViewById(R.id.webview);
        mTvTime = (TextView) header.findViewById(R.id.tv_time);
        mIvAuthorIcon = (ImageView) header.findViewById(R.id.iv_icon_user_content);
        mTvAuthorName = (TextView) header.findViewById(R.id.tv_name);
        mTvAttention = (TextView) header.findViewById(R.id.tv_attention);
        mTvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickAttention();
            }
        });
        // The related list lives inside the header and lays out all its rows because it cannot
        // scroll; the outer list does the scrolling.
        RecyclerView rvRecommend = (RecyclerView) header.findViewById(R.id.rv_recommments);
        // The related items scroll with the page, not on their own.
        rvRecommend.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecommendAdapter = new RecommendListAdapter();
        rvRecommend.setAdapter(mRecommendAdapter);
        mNewsDetailAdapter.addHeaderView(header);
        // The empty view is inflated against mRvHome without being attached, so it takes its
        // layout params from the RecyclerView.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_news_comment_empty, mRvHome, false);
        mNewsDetailAdapter.setEmptyView(emptyView);
        // Without this flag, the adapter would hide the header, and with it the whole article,
        // whenever there are no comments yet.
        mNewsDetailAdapter.setHeaderAndEmpty(true);
        mRvHome.setAdapter(mNewsDetailAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The four requests are sent together and do not depend on one another; each answer
        // reaches its own update method.
        mPresenter.getNewsDetail();
        mPresenter.getCommentList();
        mPresenter.getRecomment();
        mPresenter.getNavigationData();
    }

    public void updateUI(ResNewsDetailBean bean) {
        // The bean is saved before the null check, so a reply without content is remembered but
        // leaves the page in its loading state.
        mDetailBean = bean;
        if (bean.content == null) {
            return;
        }
        HomeInfoBean content = bean.content;
        tv_title.setText(content.contentTitle);
        mTvTime.setText(FormatUtils.defaultFormatDateToString(content.createTime));
        // The content source is shown first, and the member name replaces it only when member info
        // has a non-empty name.
        mTvAuthorName.setText(content.contentSource);
        if (bean.getMemberInfo() != null) {
            ImageUtils.loadImage(this, bean.getMemberInfo().getMemberIcon(), mIvAuthorIcon);
            if (!TextUtils.isEmpty(bean.getMemberInfo().getMemberName())) {
                mTvAuthorName.setText(bean.getMemberInfo().getMemberName());
            }
            // Without member info, mIsAttention keeps its previous value, which is 0 on a first
            // load.
            mIsAttention = bean.getMemberInfo().getAttentionState();
        }
        mTvAttention.setText(mIsAttention == 1 ? "已关注" : "关注");
        // like is compared as the int 1, while collect is compared as the string "1".
        cb_zan.setChecked(bean.like == 1);
        mCbCollection.setChecked("1".equals(bean.collect));
        // A null base URL makes the HTML load under about:blank, so relative links and images in
        // the content have nothing to resolve against.
        mWebView.loadDataWithBaseURL(null, content.contentText, "text/html", "utf-8", null);
        mSimpleMultiStateView.showContent();
    }

    public void showError() {
        mSimpleMultiStateView.showErrorView();
    }

    /**
     * Page one replaces the comments, later pages are added below them.
     */
    public void updateCommentList(List<NewsCommentBean> list, boolean isRefresh) {
        // isRefresh replaces all shown comments; otherwise the page is appended to them.
        if (isRefresh) {
            mNewsDetailAdapter.refreshComment(list);
        } else {
            mNewsDetailAdapter.addAllComment(list);
        }
        // The count covers only the adapter's data, not the header. For example, 20 comments show
        // the tip "20", and 0 comments hide it.
        int count = mNewsDetailAdapter.getData().size();
        mTvTip.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        mTvTip.setText(count + "");
    }

    public void loadMoreCompelte() {
        mRlRefreshLayout.finishLoadMore();
    }

    public void updateRecomment(ArrayList<HomeInfoBean> list) {
        // The whole related list is replaced on each call.
        mRecommendAdapter.replaceData(list);
    }

    /**
     * 右下角的邀请提示
     */
    public void initRightBottomToast(ResInviteFriendDesc result) {
        // A null result or an empty title leaves the popup as it is; only a titled result makes it
        // visible.
        if (result == null || TextUtils.isEmpty(result.title)) {
            return;
        }
        mTvPopTitle.setText(result.title);
        mTvPopContent.setText(result.content);
        mLlPopupWindowContainer.setVisibility(View.VISIBLE);
    }

    public void shareSuccess(ResAward award) {
        // The award is not read; a successful share only shows the toast.
        toast("分享成功");
    }

    public void onClickBack() {
        finish();
    }

    public void onClickInputComment() {
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                new CommentDialog().show(NewsDetailActivity2.this, new CommentDialog.OnDialogClickListener() {
                    @Override
                    public void onClickSure(String s) {
                        mPresenter.requestSendComment(s);
                    }
                });
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    /**
     * 跳到评论: the comments start right under the one header row.
     */
    public void onClickSend() {
        ((LinearLayoutManager) mRvHome.getLayoutManager()).scrollToPositionWithOffset(1, 0);
    }

    private void onClickZan() {
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // The like request runs after the click has already set the box, so the box shows
                // the state being asked for.
                mPresenter.onClickArticleDoLike();
            }

            @Override
            public void loginFailed() {
                // The tap has already ticked the box; it goes back until the user is in.
                cb_zan.setChecked(!cb_zan.isChecked());
            }
        });
    }

    public void onClickCollection() {
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // The box is toggled here, before the request is sent, and the toast reports the
                // new state.
                mCbCollection.toggle();
                toast(mCbCollection.isChecked() ? "收藏成功" : "取消收藏");
                mPresenter.requestCollection();
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    private void onClickAttention() {
        if (mDetailBean == null || mDetailBean.content == null) {
            return;
        }
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // For example, with mIsAttention 0 the request carries 0, then the field becomes 1
                // and the label reads 已关注; a second tap sends 1 and flips it back.
                mPresenter.requestAttention(mDetailBean.content.userId + "", mIsAttention);
                mIsAttention = mIsAttention == 1 ? 0 : 1;
                mTvAttention.setText(mIsAttention == 1 ? "已关注" : "关注");
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    public void onClickShare() {
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // The dialog opens straight away and does not wait for the share content request
                // to answer.
                mPresenter.requestShareContent();
                mShareDialog.show();
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    private void share(String platform) {
        if (mDetailBean == null || mDetailBean.content == null) {
            return;
        }
        // Moments shares use pyqUrl and friend shares use pyUrl; the article title serves as both
        // title and text.
        boolean moments = WechatMoments.NAME.equals(platform);
        ShareUtils.share(mDetailBean.content.contentTitle, mDetailBean.content.contentTitle,
                moments ? mDetailBean.pyqUrl : mDetailBean.pyUrl, mDetailBean.content.getThumb(), platform, this);
        // "0" reports a share to WeChat friends, "1" to Moments.
        ShareUtils.shareClick(this, mDetailBean.cid + "", moments ? "1" : "0");
        // The success report is sent right after the share calls in this method.
        mPresenter.requestShareSuccess();
    }
}
