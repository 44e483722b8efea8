/*
 * Read-only holder of six integer attestation fields, named by short codes, plus the member's full
 * UserBean profile.
 */
package com.cydalio.khmerdaily.model.bean;

/**
 * Real-name attestation summary of the logged-in user.
 */
public class AuthenticationBean {
    private int ljrz;
    private int wnrz;
    private int rzgl;
    /**
     * rzgl and ywrz each come with a separate count field, rzglNum and ywrzNum.
     */
    private int rzglNum;
    private int ywrz;
    private int ywrzNum;
    private UserBean memberInfo;

    public int getLjrz() {
        return ljrz;
    }

    public int getWnrz() {
        return wnrz;
    }

    public int getRzgl() {
        return rzgl;
    }

    public int getRzglNum() {
        return rzglNum;
    }

    public int getYwrz() {
        return ywrz;
    }

    public int getYwrzNum() {
        return ywrzNum;
    }

    public UserBean getMemberInfo() {
        return memberInfo;
    }
}
