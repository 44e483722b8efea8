/*
 * Read-only holder of one listed user: the display name, icon, introduction and huguan, plus a
 * numeric userId.
 */
package com.cydalio.khmerdaily.model.bean;

/**
 * A followed (or shielded) user in my attention / shield lists.
 */
public class AttentionBean {
    private String memberName;
    private String memberIcon;
    private String introduction;
    private String huguan;
    /**
     * An int here, while NewsCommentBean carries its user id as a String.
     */
    private int userId;

    public String getMemberName() {
        return memberName;
    }

    public String getMemberIcon() {
        return memberIcon;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getHuguan() {
        return huguan;
    }

    public int getUserId() {
        return userId;
    }
}
