/*
 * One notification whose itemType, taken from the data, selects its row layout.
 */
package com.cydalio.khmerdaily.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A notification of mine; itemType 0 system, 1-2 likes of an article, 3-4 likes of a comment, 5-6 follows.
 */
public class MyNotificationBean implements MultiItemEntity {
    private int itemType;
    /**
     * A string here, while notices in MyInformBean use int ids.
     */
    private String id;
    private String title;
    private String content;
    /**
     * memberName and memberIcon sit beside title and content; this class fills all of them and
     * leaves it to itemType to decide which ones a row shows.
     */
    private String memberName;
    private String memberIcon;
    private long createDate;

    public int getItemType() {
        return itemType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberIcon() {
        return memberIcon;
    }

    public long getCreateDate() {
        return createDate;
    }
}
