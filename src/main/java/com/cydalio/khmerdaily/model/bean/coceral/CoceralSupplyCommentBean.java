/*
 * One comment under a supply or need post, with its author, time, text and phone.
 */
package com.cydalio.khmerdaily.model.bean.coceral;

/**
 * A comment on a supply / need post.
 */
public class CoceralSupplyCommentBean {
    private String memberName;
    private String memberIcon;
    private long createDate;
    private String content;
    private String phone;
    /**
     * Public with no getter, unlike phone, which has one.
     */
    public String phoneCode;

    public String getMemberName() {
        return memberName;
    }

    public String getMemberIcon() {
        return memberIcon;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    public String getPhone() {
        return phone;
    }
}
