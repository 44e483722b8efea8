/*
 * Plain holder for the reply of the daily sign-in request, read straight from its public fields.
 */
package com.cydalio.khmerdaily.net.bean.news;

/**
 * Result of the daily sign-in: apicode 1000 / 1001, money won, msg to show.
 */
public class ResSign {
    public int apicode;
    public String money;
    public String msg;
}
