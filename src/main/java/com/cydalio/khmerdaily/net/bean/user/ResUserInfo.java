/*
 * Holds a login session reply: a token, three integer timing values and the user's profile,
 * readable only through getters.
 */
package com.cydalio.khmerdaily.net.bean.user;

import com.cydalio.khmerdaily.model.bean.UserBean;

import java.io.Serializable;

/**
 * Serializable lets the whole reply be written with Java serialization, which only succeeds if
 * UserBean is serializable too.
 */
public class ResUserInfo implements Serializable {

    private int expireAt;
    private int loginTime;
    private String token;
    private int validPeriod;

    private UserBean userInfo;

    public int getExpireAt() {
        return expireAt;
    }

    public int getLoginTime() {
        return loginTime;
    }

    public String getToken() {
        return token;
    }

    public int getValidPeriod() {
        return validPeriod;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }

}
