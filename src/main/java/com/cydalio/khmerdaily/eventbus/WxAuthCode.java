/*
 * Event that carries an authorization code; the code is set once in the constructor and then only
 * read.
 */
package com.cydalio.khmerdaily.eventbus;

/**
 * 微信授权返回的 code
 */
public class WxAuthCode {

    private String code;

    public WxAuthCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
