/*
 * One entry of my collections or history, typed by the server's itemType so a multi-type adapter
 * can choose its layout.
 */
package com.cydalio.khmerdaily.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An entry of my collections / my reading history; itemType is the server's content type.
 */
public class MyListBean implements MultiItemEntity {
    private int itemType;
    private String title;
    /**
     * One string, not a list.
     */
    private String images;
    private String contentUserName;
    private int commentNum;
    /**
     * A string, so test it with equals rather than treating it as a boolean.
     */
    private String isTop;
    private long createDate;

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public String getContentUserName() {
        return contentUserName;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getIsTop() {
        return isTop;
    }

    public long getCreateDate() {
        return createDate;
    }
}
