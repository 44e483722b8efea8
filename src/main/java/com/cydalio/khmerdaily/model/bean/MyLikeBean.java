package com.cydalio.khmerdaily.model.bean;

/**
 * A comment (or like) of mine with the content it belongs to.
 */
public class MyLikeBean {
    private String toUserName;
    private String content;
    private String contentTitle;
    private String pic;
    private String checkType;
    private long createDate;
    private int replyNum;
    private int praiseNum;
    private String isLike;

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
