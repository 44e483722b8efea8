package com.cydalio.khmerdaily.model.bean;

/**
 * Home data of the logged-in user.
 */
public class ResUserBean {
    public UserBean memberInfo;
}
