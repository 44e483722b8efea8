/**
 * Stand-in for ShareSDK's Platform: a sharing target by name. There is no sharing service or
 * target app here, so share() sends nothing and reports nothing, and no account is ever
 * authorized.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.util.Log;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_IMAGE = 2;

    private final String mName;

    Platform(String name) {
        mName = name;
    }

    /** Sends nothing: no sharing service is present. */
    public void share(ShareParams params) {
        Log.i("ShareSDK", "not shared to " + mName + ": no sharing service in this build");
    }

    /** No account is authorized through this stand-in. */
    public boolean isAuthValid() {
        return false;
    }

    /** Nothing is held, so there is nothing to remove. */
    public void removeAccount(boolean removeCookie) {
    }

    public static class ShareParams {
        private String mTitle;
        private String mText;
        private String mUrl;
        private Bitmap mImageData;
        private int mShareType;

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setText(String text) {
            mText = text;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public void setImageData(Bitmap imageData) {
            mImageData = imageData;
        }

        public void setShareType(int shareType) {
            mShareType = shareType;
        }
    }
}
