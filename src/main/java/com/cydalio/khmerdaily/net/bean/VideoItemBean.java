/*
 * Serves only as the outer class of LargeImageListBean, which holds a single image URL.
 */
package com.cydalio.khmerdaily.net.bean;

/**
 * A video of the video feed.
 */
public class VideoItemBean {

    /**
     * A large image of a video.
     */
    public static class LargeImageListBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
