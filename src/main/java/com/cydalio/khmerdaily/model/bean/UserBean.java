/*
 * Profile of the logged-in member as the server delivers it. MyApplication saves it as JSON and
 * restores it on launch, so any non-transient field added here is saved with it. Editable profile
 * fields have setters, so a screen can change the local copy after an edit. The two nested classes
 * carry attestation and enterprise data and are Serializable too, because serializing UserBean
 * serializes them as well.
 */
package com.cydalio.khmerdaily.model.bean;

import java.io.Serializable;

/**
 * The logged-in user (member). certificate.state: 1 under review, 2 attested; memberLevel "0" registered, "1" enterprise, "2" chamber.
 * Serializable: it travels inside ResUserInfo.
 */
public class UserBean implements Serializable {
    /**
     * An int, while MyApplication keeps the uid as a separate string; nothing here links the two.
     */
    private int memberId;
    private String loginAccount;
    private String memberName;
    private String memberIcon;
    private String mobile;
    private String introduction;
    /**
     * A string code; compare it with equals, as in "1".equals(getMemberLevel()).
     */
    private String memberLevel;
    private long memberDate;
    private String certifiedValues;
    private boolean vipMember;
    private String sex;
    private String birthday;
    private String country;
    private String email;
    private String inviteCode;
    /**
     * wechat, certificate and enterment are public fields with no getters.
     */
    public String wechat;
    public Certificate certificate;
    public Enterment enterment;

    public int getMemberId() {
        return memberId;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberIcon() {
        return memberIcon;
    }

    public void setMemberIcon(String memberIcon) {
        this.memberIcon = memberIcon;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public long getMemberDate() {
        return memberDate;
    }

    public String getCertifiedValues() {
        return certifiedValues;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public boolean isVipMember() {
        return vipMember;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The phone number with its middle digits hidden, e.g. 138****5678.
     */
    public String getFilterPhone() {
        // A missing or short number comes back unchanged: null stays null and a six-digit number
        // is shown whole.
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        // Keeps the first three and last four characters, so 13812345678 becomes 138****5678; a
        // seven-digit number keeps every digit plus four stars, so 1234567 becomes 123****4567.
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /**
     * Identity attestation of the user.
     */
    public static class Certificate implements Serializable {
        /**
         * An int code, 0 when never set.
         */
        public int state;
        public String idCardFront;
        public String idCardBehind;
    }

    /**
     * The enterprise of the user.
     */
    public static class Enterment implements Serializable {
        public String enterpriseName;
        public String registeredAddress;
        public String charterUrl;
    }
}
