/*
 * Read-only holder of a top comment and its replies; the replies reuse NewsCommentBean, so they
 * render as comment rows of item type 3.
 */
package com.cydalio.khmerdaily.model.bean;

import java.util.List;

/**
 * A comment with its replies.
 */
public class CommentDetailBean {
    private String userIcon;
    private String userName;
    private long createDate;
    private String content;
    private int praiseNum;
    /**
     * A string flag, not a boolean; unlike NewsCommentBean this class has no setters, so the like
     * state cannot be changed here.
     */
    private String isLike;
    /**
     * louzhu and zuozhe are separate booleans, so both can be true at once.
     */
    private boolean louzhu;
    private boolean zuozhe;
    private List<NewsCommentBean> commentList;

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getIsLike() {
        return isLike;
    }

    public boolean isLouzhu() {
        return louzhu;
    }

    public boolean isZuozhe() {
        return zuozhe;
    }

    public List<NewsCommentBean> getCommentList() {
        return commentList;
    }
}
