/*
 * Carries one video row's fields, all set once in the constructor.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.video;

import com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.BaseMuiltyAdapterBean;

/**
 * A video row built from a feed video: topic, link, title, cover, source, length, id, the time
 * already formatted and the number of comments.
 */
public class VideoListBean extends BaseMuiltyAdapterBean {

    private String topic;
    private String href;
    private String title;
    private String thumb;
    private String source;
    private String videoTime;
    private String id;
    private String time;
    /**
     * A Long object, so it can be null as well as 0.
     */
    private Long commentCount;

    public VideoListBean(String topic, String href, String title, String thumb, String source,
                         String videoTime, String id, String time, Long commentCount) {
        this.topic = topic;
        this.href = href;
        this.title = title;
        this.thumb = thumb;
        this.source = source;
        this.videoTime = videoTime;
        this.id = id;
        this.time = time;
        this.commentCount = commentCount;
    }

    @Override
    public int getItemType() {
        // Every VideoListBean gives the same type, the hash code of its class object. That value
        // is constant within a run but can differ between runs.
        return VideoListBean.class.hashCode();
    }
}
