package com.cydalio.khmerdaily.model.bean;

/**
 * A notification of mine.
 */
public class MyNotificationBean {
    private String id;
    private String title;
    private String content;
    private String memberName;
    private String memberIcon;
    private long createDate;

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
