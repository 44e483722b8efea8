/*
 * Holds one recommended video: its text fields, its link, a thumbnail, a timestamp and a list of
 * large images. The image list reuses VideoItemBean.LargeImageListBean rather than defining its
 * own type. Every field is private with a getter and no setter.
 */
package com.cydalio.khmerdaily.net.bean;

import java.util.List;

/**
 * A video of the recommended video feed.
 */
public class NewVideoBean {
    private String id;
    private String title;
    private String topic;
    private String href;
    private String thumb;
    private long addtime;
    private List<VideoItemBean.LargeImageListBean> large_image_list2;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic() {
        return topic;
    }

    public String getHref() {
        return href;
    }

    public String getThumb() {
        return thumb;
    }

    public long getAddtime() {
        return addtime;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it show in this bean.
     */
    public List<VideoItemBean.LargeImageListBean> getLarge_image_list2() {
        return large_image_list2;
    }
}
