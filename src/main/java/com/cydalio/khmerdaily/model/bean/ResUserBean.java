/*
 * Public-field holder of the home data; memberInfo is a full UserBean.
 */
package com.cydalio.khmerdaily.model.bean;

/**
 * Home data of the logged-in user: the profile, the money earned in all and today, the number of
 * invited friends, the sign-in streak and whether today's sign-in is done.
 */
public class ResUserBean {
    public UserBean memberInfo;
    /**
     * Money amounts are strings and must be parsed before any arithmetic.
     */
    public String totalMoney;
    public String todayMoney;
    public int apprenticeNum;
    public int signDays;
    public boolean isSign;
}
