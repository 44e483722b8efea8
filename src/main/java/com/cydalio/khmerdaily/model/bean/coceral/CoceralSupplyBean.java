/*
 * One supply or need post with its chamber, author, time and contact phone.
 */
package com.cydalio.khmerdaily.model.bean.coceral;

/**
 * A supply / need post of a chamber; type 0 is a supply, 1 a need.
 */
public class CoceralSupplyBean {
    private String id;
    private String coceralId;
    private String coceralName;
    private String title;
    private String content;
    private String memberName;
    private String memberIcon;
    private long createDate;
    private String phone;
    /**
     * A string kept beside phone; this class gives it no meaning.
     */
    private String phoneType;
    private int type;

    public String getId() {
        return id;
    }

    public String getCoceralId() {
        return coceralId;
    }

    public String getCoceralName() {
        return coceralName;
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

    public String getPhone() {
        return phone;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public boolean isSupplyType() {
        // Any type other than 0, not just 1, returns false, so an unexpected code is treated as a
        // need.
        return type == 0;
    }
}
