/*
 * Read-only holder of one chamber application as the server returns it: the applicant's name,
 * phone and icon, the chamber name, and the addresses of the ID card and passport pictures.
 */
package com.cydalio.khmerdaily.model.bean;

/**
 * Review state of a chamber (coceral) application: who applies to which chamber, with the ID
 * pictures sent; state 0 applying, 1 passed, 2 refused.
 */
public class CheckCoceralBean {
    private String name;
    private String phone;
    private String memberIcon;
    private String coceralName;
    /**
     * Each picture field is its own address string; the class neither links them nor checks them.
     */
    private String idCardFront;
    private String idCardBehind;
    private String idCardHand;
    private String passport;
    private String passportHand;
    /**
     * Kept as a plain int; this class gives no meaning to values outside 0, 1 and 2, so callers
     * must handle those themselves.
     */
    private int state;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getMemberIcon() {
        return memberIcon;
    }

    public String getCoceralName() {
        return coceralName;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardBehind() {
        return idCardBehind;
    }

    public String getIdCardHand() {
        return idCardHand;
    }

    public String getPassport() {
        return passport;
    }

    public String getPassportHand() {
        return passportHand;
    }

    public int getState() {
        return state;
    }
}
