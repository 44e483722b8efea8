/*
 * Holds the three contact channels of customer service as read-only strings. Any of them is null
 * when it was never set.
 */
package com.cydalio.khmerdaily.net.bean;

/**
 * The official customer service.
 */
public class CustomerBean {
    private String wechat;
    private String phone;
    private String email;

    public String getWechat() {
        return wechat;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
