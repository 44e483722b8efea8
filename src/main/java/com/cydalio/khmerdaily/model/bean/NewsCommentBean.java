/*
 * Holds one comment and is shared by the news, video and mutual help lists. It is Serializable, so
 * it can go into an Intent or Bundle, and it always reports item type 3, so multi-type adapters
 * draw it as a comment row. Only the like state can change after loading: setIsLike and
 * setPraiseNum let a screen flip the like and its count in place.
 */
package com.cydalio.khmerdaily.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A comment on a news / video / mutual help item.
 */
public class NewsCommentBean implements MultiItemEntity, Serializable {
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
    /**
     * firstCommentId and toCommentId are longs while id is a String, so matching them needs a
     * conversion; "42" never equals 42L directly.
     */
    private long firstCommentId;
    private long toCommentId;
    private String toUserName;
    private String toContent;
    private boolean louzhu;
    /**
     * louzhu and zuozhe are independent flags, so one comment can carry both.
     */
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

    /**
     * Does not touch isLike; a like toggle must set both together, for example count 5 → 6 along
     * with the new flag.
     */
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

    public long getFirstCommentId() {
        return firstCommentId;
    }

    public long getToCommentId() {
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

    /**
     * Comment rows are item type 3 (NewsDetailAdapter.TYPE_COMMENT).
     */
    @Override
    public int getItemType() {
        return 3;
    }
}
