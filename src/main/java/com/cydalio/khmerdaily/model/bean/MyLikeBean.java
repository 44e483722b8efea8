/*
 * One entry of my comments or likes, pairing my text with the content it belongs to; as a
 * MultiItemEntity, its itemType picks the row layout.
 */
package com.cydalio.khmerdaily.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A comment (or like) of mine with the content it belongs to; itemType is the content's type (101 news, 111 video, 51-53 help, 116 deleted).
 */
public class MyLikeBean implements MultiItemEntity {
    private int itemType;
    private String toUserName;
    private String content;
    private String contentTitle;
    private String pic;
    /**
     * Kept as a string that this class does not interpret.
     */
    private String checkType;
    private long createDate;
    private int replyNum;
    private int praiseNum;
    /**
     * A string flag; with no setters, it cannot be toggled in place the way NewsCommentBean's can.
     */
    private String isLike;

    public int getItemType() {
        return itemType;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getContent() {
        return content;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getPic() {
        return pic;
    }

    public String getCheckType() {
        return checkType;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getIsLike() {
        return isLike;
    }
}
