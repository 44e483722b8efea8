/*
 * Reads the chosen list, position and page from the intent, plays the chosen video, and advances
 * to the next one on each completion. When the copied list runs out and the feed pages, it fetches
 * the next page, appends it and carries on. mPosition, mPage and mLoading are the state shared by
 * playNext and its request callback. Pausing the screen releases all players.
 */
package com.cydalio.khmerdaily.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.fastjson.JSON;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.net.http.HttpCallback;
import com.cydalio.khmerdaily.net.http.HttpUtil;
import com.cydalio.khmerdaily.ui.view.MyVideoPlayer;
import com.cydalio.khmerdaily.utils.ImageUtils;
import com.cydalio.khmerdaily.utils.VideoStorge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plays the video the user picked from a feed's list (kept in VideoStorge under the feed's key),
 * then the ones after it; a feed that pages (page > 0) is asked for its next page when the list
 * runs out.
 */
public class VideoPlayActivity extends AudioAbsActivity {

    /**
     * Intent extra keys. forwardVideoPlay writes them and main reads them back.
     */
    private static final String VIDEO_KEY = "videoKey";
    private static final String VIDEO_POSITION = "videoPosition";
    private static final String VIDEO_PAGE = "videoPage";
    private static final String VIDEO_USER_NAME = "videoUserName";

    private MyVideoPlayer mVideoPlayer;
    private TextView mTvTitle;
    private TextView mTvName;
    private List<HomeInfoBean> mList;
    private int mPosition;
    private int mPage;
    /**
     * True while a next-page request is in flight, so a second completion does not start another
     * request.
     */
    private boolean mLoading;

    /**
     * @param key      the VideoStorge key of the list
     * @param position the picked video in that list
     * @param page     the last page of the feed in the list; 0 for a list that does not page
     * @param userInfo the picked video's publisher
     * @param type     where the list comes from (0 a feed)
     */
    public static void forwardVideoPlay(Context context, String key, int position, int page, HomeInfoBean.UserInfoBean userInfo, int type) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(VIDEO_KEY, key);
        intent.putExtra(VIDEO_POSITION, position);
        intent.putExtra(VIDEO_PAGE, page);
        // Only the nickname is passed. A null userInfo gives a null name, which shows as empty
        // text.
        intent.putExtra(VIDEO_USER_NAME, userInfo != null ? userInfo.nickName : null);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void main() {
        super.main();
        mVideoPlayer = findViewById(R.id.videoplayer);
        mTvTitle = findViewById(R.id.tv_title);
        mTvName = findViewById(R.id.tv_name);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(back);
        // The player's own back button also finishes the activity, the same as iv_back.
        mVideoPlayer.backButton.setOnClickListener(back);

        Intent intent = getIntent();
        // When the stored list is null an empty copy is used, and the position check below then
        // finishes the screen.
        List<HomeInfoBean> list = VideoStorge.getInstance().get(intent.getStringExtra(VIDEO_KEY));
        mPosition = intent.getIntExtra(VIDEO_POSITION, 0);
        mPage = intent.getIntExtra(VIDEO_PAGE, 0);
        // A copy: pages added here do not reach the feed's own list.
        mList = list != null ? new ArrayList<>(list) : new ArrayList<HomeInfoBean>();
        // An out-of-range position closes the screen instead of failing on get. For example,
        // position 5 in a list of 5 closes it.
        if (mPosition < 0 || mPosition >= mList.size()) {
            finish();
            return;
        }
        mVideoPlayer.setOnPlayCompleteListener(new MyVideoPlayer.OnPlayCompleteListener() {
            @Override
            public void onPlayComplete() {
                playNext();
            }
        });
        // The first video uses the name from the intent. Later videos take their name from each
        // item in playNext.
        play(mList.get(mPosition), intent.getStringExtra(VIDEO_USER_NAME));
    }

    private void play(HomeInfoBean bean, String userName) {
        mTvTitle.setText(bean.contentTitle);
        mTvName.setText(userName);
        ImageUtils.loadImage(this, bean.getThumb(), mVideoPlayer.thumbImageView);
        // Each setUp replaces the previous source on the same player, with an empty title.
        mVideoPlayer.setUp(bean.videoLink, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        mVideoPlayer.play();
    }

    private void playNext() {
        // For example, with 10 items and position 9 there is no next item, so the feed is paged if
        // mPage allows it.
        if (mPosition + 1 < mList.size()) {
            mPosition++;
            HomeInfoBean bean = mList.get(mPosition);
            // Falls back to memberName when the item has no userInfo.
            play(bean, bean.userInfo != null ? bean.userInfo.nickName : bean.memberName);
        } else if (mPage > 0 && !mLoading) {
            mLoading = true;
            // Asks for mPage + 1. mPage rises only after a successful, non-empty page, so a failed
            // request asks for the same page again on the next completion.
            HttpUtil.getRecommendVideos(mPage + 1, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // A failing code, an empty page or a finishing screen stops here without
                    // advancing. onFinish still resets mLoading.
                    if (code != 200 || info.length == 0 || isFinishing()) {
                        return;
                    }
                    mPage++;
                    // Each element of info is one item's JSON text. Arrays.toString joins them
                    // into one bracketed array for fastjson to parse.
                    mList.addAll(JSON.parseArray(Arrays.toString(info), HomeInfoBean.class));
                    // The recursive call plays the first new item, since mPosition + 1 now falls
                    // inside the longer list.
                    playNext();
                }

                @Override
                public void onFinish() {
                    mLoading = false;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the back press itself, such as leaving
        // fullscreen. The screen then stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback whenever the screen is covered. Nothing here resumes
        // it.
        JZVideoPlayer.releaseAllVideos();
    }
}
