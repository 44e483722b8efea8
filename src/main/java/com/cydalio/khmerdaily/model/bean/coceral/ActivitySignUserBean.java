/*
 * One signed-up user: nickname, icon, chamber, time and phone.
 */
package com.cydalio.khmerdaily.model.bean.coceral;

/**
 * A user who signed up for / signed in at an activity.
 */
public class ActivitySignUserBean {
    private String nickname;
    private String memberIcon;
    private String coceralName;
    private long createDate;
    private String phone;
    /**
     * A public field with no getter, kept apart from phone, which is private with a getter.
     */
    public String phoneCode;

    public String getNickname() {
        return nickname;
    }

    public String getMemberIcon() {
        return memberIcon;
    }

    public String getCoceralName() {
        return coceralName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getPhone() {
        return phone;
    }
}
