package com.cydalio.khmerdaily.model.bean;

import java.io.Serializable;

/**
 * A comment on a news / video / mutual help item.
 */
public class NewsCommentBean implements Serializable {
    private String id;
    private String userId;
    private String userName;
    private String userIcon;
    private String content;
    private long createDate;
    private int praiseNum;
    private String isLike;
    private int replyNum;
    private String contentId;
    private String businessId;
    private String firstCommentId;
    private String toCommentId;
    private String toUserName;
    private String toContent;
    private boolean louzhu;
    private boolean zuozhe;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getContent() {
        return content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public String getContentId() {
        return contentId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public String getToCommentId() {
        return toCommentId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public String getToContent() {
        return toContent;
    }

    public boolean isLouzhu() {
        return louzhu;
    }

    public boolean isZuozhe() {
        return zuozhe;
    }
}
