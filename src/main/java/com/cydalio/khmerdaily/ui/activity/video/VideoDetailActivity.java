/*
 * Shows a video with its title, date and award total, plus a list of recommended items below it,
 * and offers two chat share buttons. newIntent sends users to the login screen when none is
 * stored. initView reads the passed HomeInfoBean and fills a header row in the recommend list.
 * initData keeps the player hidden and starts two requests. The recommend response fills the list,
 * and the detail response is stored and drives initPlayer, which shows the player and starts
 * playback. The share handlers need the stored detail, and every player is released on pause and
 * destroy.
 */
package com.cydalio.khmerdaily.ui.activity.video;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jaeger.library.StatusBarUtil;
import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.video.ApiVideoDetail;
import com.cydalio.khmerdaily.net.api.video.ApiVideoRecommend;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.net.bean.news.ResNewsDetailBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.other.LoginActivity2;
import com.cydalio.khmerdaily.ui.activity.user.QuestionsActivity;
import com.cydalio.khmerdaily.ui.adapter.RecommendListAdapter;
import com.cydalio.khmerdaily.ui.view.MyVideoPlayer;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.ImageUtils;
import com.cydalio.khmerdaily.utils.ShareUtils;
import com.cydalio.khmerdaily.utils.SharedPreferencesUtils;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class VideoDetailActivity extends BaseActivity {

    /**
     * Key of the intent extra that holds the parcelable HomeInfoBean; newIntent writes it and
     * initView reads it.
     */
    public static String VIDEO_BEAN = "videoBean";

    @BindView(R.id.videoplayer)
    MyVideoPlayer mVideoplayer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private LinearLayoutManager mLinearLayoutManager;
    private HomeInfoBean mVideoBean;
    private TextView mTvTitle, mTvTime, mTvHasSendMoney;
    /**
     * Stays null until the detail request's onNext sets it; initPlayer and both share handlers
     * read its content and URLs.
     */
    private ResNewsDetailBean mResNewsDetailBean;
    private RecommendListAdapter mAdapter;
    /**
     * Header row that labels the recommend section; it stays hidden until a non-empty recommend
     * list arrives.
     */
    private TextView mViewRecommendTitle;


    /**
     * With no user on the application instance, the login screen opens instead and this activity
     * is never started.
     */
    public static void newIntent(Context context, HomeInfoBean mVideoBean) {
        if (MyApplication.sInstance.getUserBean() == null) {
            context.startActivity(new Intent(context, LoginActivity2.class));
            return;
        }

        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(VIDEO_BEAN, mVideoBean);
        context.startActivity(intent);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, Color.BLACK);
        // If the extra is absent this is null, and the header text below is left unset.
        mVideoBean = getIntent().getParcelableExtra(VIDEO_BEAN);

        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new RecommendListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The header is inflated with no parent and handed to the adapter, so the title, time and
        // award scroll as the first row of the recommend list.
        View headerView = getLayoutInflater().inflate(R.layout.list_item_recommend_header, null);
        mAdapter.setHeaderView(headerView);

        mTvTitle = headerView.findViewById(R.id.tv_title);
        mTvTime = headerView.findViewById(R.id.tv_time);
        mTvHasSendMoney = headerView.findViewById(R.id.tv_has_send_money);
        mViewRecommendTitle = headerView.findViewById(R.id.view_recommend_title);
        mViewRecommendTitle.setVisibility(View.GONE);

        if (mVideoBean != null) {
            mTvTitle.setText(mVideoBean.contentTitle);
            mTvTime.setText(FormatUtils.defaultFormatDateToString(mVideoBean.createTime));
            // The award total is formatted as an integer with a literal suffix; the DefaultLocale
            // suppression covers this String.format without a Locale.
            mTvHasSendMoney.setText(String.format("%d元", mVideoBean.getAwardTotal()));
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // The player stays invisible until initPlayer makes it visible after the detail arrives.
        mVideoplayer.setVisibility(View.INVISIBLE);
        // The two requests run independently, so the recommend list and the player can appear in
        // either order.
        loadRecommend();
        getNewsDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Runs only from the detail onNext and reads mResNewsDetailBean.content for the thumbnail and
     * the video link. Each successful detail fetch, including one started by a share tap, runs it
     * again and sets the player up anew.
     */
    private void initPlayer() {
        mVideoplayer.backButton.setVisibility(View.VISIBLE);
        mVideoplayer.mRetryLayout.setVisibility(View.INVISIBLE);
        mVideoplayer.thumbImageView.setBackgroundColor(Color.GRAY);
        mVideoplayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ImageUtils.loadImage(VideoDetailActivity.this,
                mResNewsDetailBean.content.getThumb(),
                mVideoplayer.thumbImageView);
        // The list screen mode and the empty title are passed straight to the player's setUp.
        mVideoplayer.setUp(mResNewsDetailBean.content.videoLink,
                JZVideoPlayer.SCREEN_WINDOW_LIST, "");
        mVideoplayer.backButton.setVisibility(View.VISIBLE);
        mVideoplayer.setVisibility(View.VISIBLE);
        //延迟500毫秒播放视频
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mVideoplayer.play();
            }
        }, 500);
    }

    @Override
    public void onBackPressed() {
        // When the player library reports that it handled back, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback whenever the screen leaves the foreground, not only when
        // it is destroyed.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_video_item_deatil;
    }

    @OnClick(R.id.iv_back)
    public void onClickBottomBack() {
        finish();
    }

    @OnClick(R.id.tv_guide)
    public void onClicGuide() {
        startActivity(new Intent(this, QuestionsActivity.class));
    }

    @OnClick(R.id.ll_wx_share)
    public void wxShare() {
        // With no detail there is no share URL, so the tap only starts a new detail fetch and the
        // user must tap again once it arrives.
        if (mResNewsDetailBean == null) {
            getNewsDetail();
            return;
        }
        // The content title serves as both share title and share text; pyUrl goes with the
        // Wechat.NAME platform.
        ShareUtils.share(mVideoBean.contentTitle,
                mVideoBean.contentTitle,
                mResNewsDetailBean.pyUrl,
                mResNewsDetailBean.content.getThumb(),
                Wechat.NAME,
                this);
        // The share is recorded against the content id with channel "0" here and "1" in the
        // moments handler.
        ShareUtils.shareClick(this, mResNewsDetailBean.cid + "", "0");
    }

    @OnClick(R.id.ll_wx_friend_share)
    public void wxFriendShare() {
        if (mResNewsDetailBean == null) {
            getNewsDetail();
            return;
        }
        // Same as wxShare, but it uses pyqUrl and the WechatMoments.NAME platform.
        ShareUtils.share(mVideoBean.contentTitle,
                mVideoBean.contentTitle,
                mResNewsDetailBean.pyqUrl,
                mResNewsDetailBean.content.getThumb(),
                WechatMoments.NAME,
                this);
        ShareUtils.shareClick(this, mResNewsDetailBean.cid + "", "1");
    }

    /**
     * 加载推荐新闻，如果有的话
     */
    private void loadRecommend() {
        // Without a video bean there is no content id, so no recommendations are requested.
        if (mVideoBean == null) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid", mVideoBean.contentId);
        ApiVideoRecommend recommend = new ApiVideoRecommend(
                new HttpOnNextListener<List<HomeInfoBean>>() {
                    @Override
                    public void onNext(List<HomeInfoBean> list) {
                        mAdapter.addData(list);
                        // The section title shows only for a non-empty list; an empty or null
                        // result leaves it hidden.
                        if (list != null && list.size() > 0)
                            mViewRecommendTitle.setVisibility(View.VISIBLE);
                    }
                },
                this,
                map
        );
        HttpManager.getInstance().doHttpDeal(recommend);
    }

    /**
     * 获取新闻详情
     */
    public void getNewsDetail() {
        HashMap<String, Object> map = new HashMap<>();
        // The content id comes from the bean passed in through the intent.
        map.put("cid", mVideoBean.contentId);
        ApiVideoDetail detail = new ApiVideoDetail(
                new HttpOnNextListener<ResNewsDetailBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResNewsDetailBean bean) {
                        mResNewsDetailBean = bean;
                        initPlayer();
                    }
                },
                map,
                this
        );
        HttpManager.getInstance().doHttpDeal(detail);
    }


    /**
     * Builds a centered dialog that a touch outside cannot dismiss. Its link opens an app-market
     * details page and then closes the dialog.
     */
    private void showTips() {
        final Dialog mDialog = new Dialog(this, R.style.dialog_share);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        View dialogView = View.inflate(this, R.layout.dialog_share_tips, null);
        TextView sogouView = dialogView.findViewById(R.id.tv_sogou);
        mDialog.setCanceledOnTouchOutside(false);

        sogouView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=sogou.mobile.explorer"));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=sogou.mobile.explorer"));
                    startActivity(intent2);
                }
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(dialogView);
        mDialog.show();
        // The first-open flag is cleared as soon as the dialog is shown, so it counts as seen even
        // if the link is never tapped.
        SharedPreferencesUtils.getInstance(this).saveIsFirstOpen(false);
    }

}
