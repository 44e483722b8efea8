/*
 * Shows one video item with its comment list, plays the video, and handles like, favourite,
 * comment and share actions for it. The entry Intent carries a HomeInfoBean and a home tab id;
 * initView reads both and places a VideoDetailFragment built from them. initData then calls
 * startPlay, which detaches the ad frame and requests the item detail by contentId. The detail
 * response sets the like and favourite boxes and hands the video link to MyVideoPlayer through
 * initPlayer. Each button action runs inside checkLogin and sends its request through HttpManager,
 * and a separate reward view can slide in and out through two chained animations.
 */
package com.cydalio.khmerdaily.ui.activity.video;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.news.ApiNewsDetail;
import com.cydalio.khmerdaily.net.api.news.ApiSendComment;
import com.cydalio.khmerdaily.net.api.news.ApiUserDoLike;
import com.cydalio.khmerdaily.net.api.share.ApiShareNewsAndVideoContent;
import com.cydalio.khmerdaily.net.api.share.ApiUserShare;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.net.bean.ResRequestShare;
import com.cydalio.khmerdaily.net.bean.money.ResReadAwarad;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.net.bean.news.ResNewsDetailBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.dialog.CommentDialog;
import com.cydalio.khmerdaily.ui.dialog.InviteFriendShareDialog;
import com.cydalio.khmerdaily.ui.dialog.ShareContentAndVideoDialog;
import com.cydalio.khmerdaily.ui.dialog.ShareDialog;
import com.cydalio.khmerdaily.ui.dialog.ShareNewsAndVideoContentDialog;
import com.cydalio.khmerdaily.ui.fragment.video.VideoDetailFragment;
import com.cydalio.khmerdaily.ui.view.CircleImageView;
import com.cydalio.khmerdaily.ui.view.MyVideoPlayer;
import com.cydalio.khmerdaily.ui.view.ReadArticleAwaryView;
import com.cydalio.khmerdaily.ui.view.RoundProgressBar;
import com.cydalio.khmerdaily.utils.ImageUtils;
import com.cydalio.khmerdaily.utils.SharedPreferencesUtils;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Build its Intent with the static getIntent(Context, HomeInfoBean, String) so the two extras read
 * in initView are present.
 */
public class VideoItemDetailActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.img_pro_box)
    CircleImageView img_pro_box;

    @BindView(R.id.videoplayer)
    MyVideoPlayer mVideoplayer;

    @BindView(R.id.skip_view)
    TextView mTvSkipView;

    /**
     * Like state for this item, 1 meaning liked; the detail response sets it and onClickZan flips
     * it.
     */
    private int isLike;

    @BindView(R.id.tv_tip)
    TextView mTvTip;

    @BindView(R.id.award_view)
    public ReadArticleAwaryView mReadArticleAwaryView;
    @BindView(R.id.fl_pro)
    FrameLayout fl_pro;

    @BindView(R.id.pb_read_progress)
    RoundProgressBar mPbReadProgressBar;

    /**
     * Created only by startCountDown; onClickSkip calls cancel on it directly, so the countdown
     * must have started before the skip view can be tapped.
     */
    CountDownTimer mCountDownTimer;
    private HomeInfoBean mVideoBean;
    private ResNewsDetailBean mResNewsDetailBean;
    /**
     * Extra key shared by getIntent, which writes the bean, and initView, which reads it back.
     */
    public static String VIDEO_BEAN = "videoBean";
    private boolean isCanOpenBox = false;
    private ShareNewsAndVideoContentDialog mShareDialog;
    ShareContentAndVideoDialog mShareContentAndVideoDialog;

    @BindView(R.id.fl_ad_container)
    FrameLayout mAdContainer;
    @BindView(R.id.cb_zan)
    CheckBox cb_zan;
    @BindView(R.id.cb_collection)
    CheckBox mCbCollection;

    @BindView(R.id.fl_ads)
    FrameLayout mFlAds;

    @Override
    public int getContentLayout() {
        return R.layout.activity_video_item_deatil2;
    }

    /**
     * Created in initView and exposed through getVideoDetailFragment; its list is reloaded after a
     * comment is posted.
     */
    private VideoDetailFragment mCommentsFragment;
    /**
     * Holds the one-second pause between the reward view's two animations so onDestroy can
     * unsubscribe it before the second animation touches a destroyed activity.
     */
    Subscription mDelaySubscribetion;

    public VideoDetailFragment getVideoDetailFragment() {
        return mCommentsFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Must run first: every @BindView field used below stays null until the bind.
        ButterKnife.bind(this);
        setStatusBarImmersive(null);
        adsShow = SharedPreferencesUtils.getInstance(
                getApplicationContext()).getBoolean("ads_show");
        // Every request in this class reads contentId from this bean, so the activity depends on
        // the Intent having carried one.
        mVideoBean = getIntent().getParcelableExtra(VIDEO_BEAN);
        fl_pro.setVisibility(View.INVISIBLE);
        mPbReadProgressBar.setShowChargingIcon(true);
        mPbReadProgressBar.setShowElectriText(false);
        // The fragment gets the same bean plus the home tab id. commitAllowingStateLoss lets the
        // transaction go through even after state has been saved, and in that case it is not
        // restored.
        mCommentsFragment = VideoDetailFragment.getFragment(mVideoBean, getIntent().getStringExtra("home_tab_id"));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_comment, mCommentsFragment).commitAllowingStateLoss();
        startRead();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fl_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCanOpenBox) {

                }
            }
        });
        // Runs last because it starts playback, which needs the bound views and the fragment
        // already in place.
        initData();
    }

    public CountDownTimer mStayCountDown;

    private ResReadAwarad resReadAwarad;
    private boolean adsShow;
    private void startRead() {
        if (getUserBean() == null) {
            return;
        }
    }

    public void show(String coinAmount, final String moneyContent, String timeCount) {
        // The coin amount is put into the title. moneyContent and timeCount are not used.
        String detailStr = "恭喜你获得" + coinAmount + "金币";
        mReadArticleAwaryView.setTitleAndProgress(detailStr, "观看视频随机领取");
        // The title set above only shows once the view is animated in; anything thrown while
        // starting the animation is printed instead of propagated.
        try {
            showReadView();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void initData() {
        // startPlay hides and detaches this frame straight away, so it stays visible only for the
        // length of this method.
        mFlAds.setVisibility(View.VISIBLE);
        mVideoplayer.setVisibility(View.INVISIBLE);
        startPlay();
        // The member id as a string, or an empty string when nobody is logged in; the share dialog
        // receives it.
        String uid = getUserBean() != null ? getUserBean().getMemberId() + "" : "";
        // Each choice closes the dialog. The two WeChat choices first request share content, and
        // those two requests differ only in their "to" value.
        mShareDialog = new ShareNewsAndVideoContentDialog(this, new InviteFriendShareDialog.OnClickShareType() {
            @Override
            public void onClickWechat() {
                onClickWechatShare();
                mShareDialog.dismiss();
            }

            @Override
            public void onClickWechatComment() {
                onClickWechatCommentShare();
                mShareDialog.dismiss();
            }

            @Override
            public void onClickQQ() {
                mShareDialog.dismiss();
            }
        }, uid);

    }

    private void onClickWechatShare() {
        getVideoWechatShareContent();
    }

    private void onClickWechatCommentShare() {
        getVideoWechatCommentShareContent();
    }

    /**
     * Same request as getVideoWechatShareContent except that "to" is "2" instead of "1".
     */
    public void getVideoWechatCommentShareContent() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", "2");
        hashMap.put("to", "2");
        ApiShareNewsAndVideoContent request = new
                ApiShareNewsAndVideoContent(new HttpOnNextListener<ResRequestShare>() {
                    @Override
                    public void onNext(ResRequestShare requestShare) {

                    }

                }, this, hashMap);
        HttpManager.getInstance().doHttpDeal(request);
    }

    public void getVideoWechatShareContent() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", "2");
        hashMap.put("to", "1");
        ApiShareNewsAndVideoContent request = new
                ApiShareNewsAndVideoContent(new HttpOnNextListener<ResRequestShare>() {
                    @Override
                    public void onNext(ResRequestShare requestShare) {

                    }

                }, this, hashMap);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * time is in seconds and ticks come once a second. For time 5 the timer runs 5000 ms, and a
     * tick with 3990 ms left shows 3 on the skip label. When it finishes it starts playback the
     * same way a skip tap does.
     */
    private void startCountDown(int time) {
        mCountDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvSkipView.setText("跳过 " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                startPlay();
            }
        };
        mCountDownTimer.start();
    }

    @OnClick(R.id.skip_view)
    public void onClickSkip() {
        mCountDownTimer.cancel();
        startPlay();
    }

    /**
     * Removing the frame from its parent frees its layout space, not just its pixels. On a later
     * call the frame has no parent, so only the detail fetch repeats.
     */
    private void startPlay() {
        mVideoplayer.setVisibility(View.VISIBLE);
        if (mFlAds != null) {
            mFlAds.setVisibility(View.INVISIBLE);
            if (mFlAds.getParent() != null) {
                ((ViewGroup) mFlAds.getParent()).removeView(mFlAds);
            }
        }
        getVideoSourceData();
    }

    /**
     * Stops both countdowns and the pending animation delay, and releases every player so none
     * keeps running into views that are gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mStayCountDown != null) {
            mStayCountDown.cancel();
        }
        if (mDelaySubscribetion != null && !mDelaySubscribetion.isUnsubscribed()) {
            mDelaySubscribetion.unsubscribe();
        }
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Needs mResNewsDetailBean, so its only caller is the detail response handler. Play is posted
     * 500 ms after setUp on the looper of the thread that calls this method.
     */
    private void initPlayer() {
        mVideoplayer.mRetryLayout.setVisibility(View.INVISIBLE);
        mVideoplayer.thumbImageView.setBackgroundColor(Color.GRAY);
        mVideoplayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageUtils.loadImage(this, mResNewsDetailBean.content.getThumb(), mVideoplayer.thumbImageView);
        mVideoplayer.setUp(mResNewsDetailBean.content.videoLink, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mVideoplayer.play();
            }
        }, 500);
    }

    /**
     * The server expects the content id under "cid". The response fills both checkboxes before the
     * player is set up, so they show server state when the video appears. Like comes as an int (1
     * = liked) and favourite as the string "1".
     */
    private void getVideoSourceData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("cid", mVideoBean.contentId);
        ApiNewsDetail request = new ApiNewsDetail(new HttpOnNextListener<ResNewsDetailBean>() {
            @Override
            public void onNext(ResNewsDetailBean newsDetailBean) {
                mResNewsDetailBean = newsDetailBean;
                isLike = mResNewsDetailBean.like;
                cb_zan.setChecked(isLike == 1);
                mCbCollection.setChecked("1".equals(mResNewsDetailBean.collect));
                initPlayer();
            }
        }, hashMap, this);
        HttpManager.getInstance().doHttpDeal(request);
    }

    public static Intent getIntent(Context context, HomeInfoBean bean, String homeId) {
        Intent intent = new Intent(context, VideoItemDetailActivity.class);
        intent.putExtra(VIDEO_BEAN, bean);
        intent.putExtra("home_tab_id", homeId);
        return intent;
    }

    /**
     * When the player library reports that it handled the press, for example to leave fullscreen,
     * the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Releases playback whenever the activity leaves the foreground. Only the detail response
     * calls initPlayer, so the video starts again only after another detail fetch.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @OnClick(R.id.bottom_close_Img)
    public void onClickBottomBack() {
        finish();
    }

    /**
     * Posts a top-level comment: replyType "1" with empty toCommentId and toUid. On success the
     * fragment reloads its list with requestAdapterData(false); on failure a toast reports it.
     */
    @OnClick(R.id.tv_comment)
    public void onClickInputComment() {
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                new CommentDialog().show(VideoItemDetailActivity.this, new CommentDialog.OnDialogClickListener() {
                    @Override
                    public void onClickSure(String comment) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("contentId", mVideoBean.contentId);
                        hashMap.put("replyType", "1");
                        hashMap.put("toCommentId", "");
                        hashMap.put("content", comment);
                        hashMap.put("toUid", "");
                        ApiSendComment request = new ApiSendComment(new HttpOnNextListener<ResEmpty>() {
                            @Override
                            public void onNext(ResEmpty empty) {
                                toast("评论成功");
                                mCommentsFragment.requestAdapterData(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                toast("评论失败");
                            }
                        }, VideoItemDetailActivity.this, hashMap, "news", false);
                        HttpManager.getInstance().doHttpDeal(request);
                    }
                });
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    /**
     * The like state changes before the request is sent. For example, isLike 0 becomes 1 and the
     * box is checked. The request carries only type "2" and the contentId, not the new state, and
     * nothing here resets isLike if the request fails.
     */
    @OnClick(R.id.cb_zan)
    public void onClickZan() {
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                if (isLike == 1) {
                    isLike = 0;
                } else {
                    isLike = 1;
                }
                cb_zan.setChecked(isLike == 1 ? true : false);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("type", "2");
                hashMap.put("contentId", mVideoBean.contentId);
                ApiUserDoLike request = new ApiUserDoLike(new HttpOnNextListener<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(String s) {
                    }
                }, VideoItemDetailActivity.this, hashMap);
                HttpManager.getInstance().doHttpDeal(request);
            }

            @Override
            public void loginFailed() {

            }
        });

    }

    /**
     * Uses the same ApiUserDoLike request as the like button, with type "1" instead of "2". The
     * checkbox and toast change before the request, and no handler here reverses them on error.
     */
    @OnClick(R.id.cb_collection)
    public void onClickCollection() {
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Taps come through fl_collection and the box itself takes none, so this toggle is
                // the only change. The toast reads the state after it.
                mCbCollection.toggle();
                if (mCbCollection.isChecked()) {
                    toast("收藏成功");
                } else {
                    toast("取消收藏");
                }
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("type", "1");
                hashMap.put("contentId", mVideoBean.contentId);
                ApiUserDoLike request = new ApiUserDoLike(new HttpOnNextListener<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onNext(String userLoginBeans) {

                    }
                }, VideoItemDetailActivity.this, hashMap);
                HttpManager.getInstance().doHttpDeal(request);
            }

            @Override
            public void loginFailed() {

            }
        });

    }

    /**
     * Sends the content id under the key "id" once the user is logged in.
     */
    @OnClick(R.id.cb_share)
    public void onClickShare() {
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("id", mVideoBean.contentId);
                ApiUserShare request = new
                        ApiUserShare(new HttpOnNextListener<ResRequestShare>() {

                            @Override
                            public void onNext(ResRequestShare requestShare) {

                            }

                        }, VideoItemDetailActivity.this, hashMap);

                HttpManager.getInstance().doHttpDeal(request);
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    public void showShareDialog(String url, String title, String thum) {
        ShareDialog dialog  = new ShareDialog(this);

    }


    public TextView getTipView() {
        return mTvTip;
    }

    /**
     * Plays four animators together for 1500 ms: the view slides from 0 to 100 dp down, fades from
     * 0 to 1, and scales from 0.5 to 1 on both axes. "Alpha" and "ScaleY" still reach setAlpha and
     * setScaleY because ObjectAnimator capitalises the property name when it looks up the setter.
     */
    public void showReadView() {

        AnimatorSet animatorSet = new AnimatorSet();
        if (mReadArticleAwaryView == null) {
            return;
        }
        ObjectAnimator translationY = ObjectAnimator.ofFloat(mReadArticleAwaryView, "translationY",
                0,
                UIUtil.dip2px(this, 100));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mReadArticleAwaryView,
                "Alpha", 0,
                1);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mReadArticleAwaryView,
                "scaleX", 0.5f,
                1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mReadArticleAwaryView,
                "ScaleY", 0.5f,
                1.0f);

        animatorSet.setDuration(1500);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // After the entry animation ends, waits one second and then runs the exit on the
                // main thread. Errors from the timer are swallowed, and the subscription is stored
                // for onDestroy.
                mDelaySubscribetion = Observable
                        .timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aVoid) {
                                startMoveDownAnimator();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        });
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.playTogether(translationY, alpha, scaleX, scaleY);
        animatorSet.start();
    }

    /**
     * Continues from where showReadView stopped, moving from 100 dp to 200 dp while fading from 1
     * to 0 over 1500 ms. The whole reward sequence takes about 4 s: 1.5 s in, 1 s hold, 1.5 s out.
     */
    private void startMoveDownAnimator() {
        if (mReadArticleAwaryView == null) {
            return;
        }

        ObjectAnimator translationY = ObjectAnimator.ofFloat(mReadArticleAwaryView, "translationY",
                UIUtil.dip2px(this, 100), UIUtil.dip2px(this, 200));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mReadArticleAwaryView,
                "Alpha", 1,
                0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1500);
        animatorSet.playTogether(translationY, alpha);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The view is removed from its parent once it has faded out, so it no longer takes
                // part in layout or touches. The field still refers to the detached view
                // afterwards.
                if (mReadArticleAwaryView != null) {
                    ((ViewGroup) mReadArticleAwaryView.getParent()).removeView(mReadArticleAwaryView);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    @OnClick(R.id.bottom_send_comment_Img)
    public void onClickSend() {
    }

    private void dispalyGDTAds() {
    }

    private void setCSJAD() {

    }
}
