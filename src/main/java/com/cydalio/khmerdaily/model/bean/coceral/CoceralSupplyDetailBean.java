/*
 * Pairs a supply or need post with the profile of the member who posted it, as one reply object
 * whose two public fields callers read directly.
 */
package com.cydalio.khmerdaily.model.bean.coceral;

/**
 * A supply / need post with its author.
 */
public class CoceralSupplyDetailBean {
    public CoceralSupplyBean activity;
    public CoceralUserInfo userInfo;
}
