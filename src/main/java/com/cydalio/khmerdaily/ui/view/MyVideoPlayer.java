/*
 * Extends the cn.jzvd standard player with play(), a way to start it from code, and with a single
 * completion listener that is called after the base player has handled a video reaching its end.
 */
package com.cydalio.khmerdaily.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The app's video player: the standard player of cn.jzvd, started from code with play(), telling a
 * listener when a video has played to its end.
 */
public class MyVideoPlayer extends JZVideoPlayerStandard {

    private OnPlayCompleteListener mOnPlayCompleteListener;

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始播放 the address given to setUp, as a tap on the start button would.
     */
    public void play() {
        // Starts only from the normal, error or auto-complete states, so calling play() in any
        // other state, such as while playing, does nothing.
        if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_ERROR
                || currentState == CURRENT_STATE_AUTO_COMPLETE) {
            startVideo();
        }
    }

    public void setOnPlayCompleteListener(OnPlayCompleteListener onPlayCompleteListener) {
        mOnPlayCompleteListener = onPlayCompleteListener;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // The listener is optional; with none set, completion is handled by the base player alone.
        if (mOnPlayCompleteListener != null) {
            mOnPlayCompleteListener.onPlayComplete();
        }
    }

    /**
     * 播放完成
     */
    public interface OnPlayCompleteListener {
        void onPlayComplete();
    }
}
