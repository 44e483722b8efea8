/*
 * Routes the hardware volume keys to the media stream and shows the system volume panel, rather
 * than letting the platform pick the stream. The AudioManager is fetched in main() after the
 * parent's setup; while it is null, every key goes to the parent.
 */
package com.cydalio.khmerdaily.ui.activity.video;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

public abstract class AudioAbsActivity extends AbsActivity {

    private AudioManager mAudioManager;

    @Override
    protected void main() {
        super.main();
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 监听音量键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAudioManager == null) return super.onKeyDown(keyCode, event);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                //降低音量,调出系统音量控制
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                // Returning true consumes the key, so the default volume handling does not run as
                // well.
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                //提高音量
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

}
