/*
 * Bundles an activity with its author's profile and the current sign-up count into one reply
 * object with public fields.
 */
package com.cydalio.khmerdaily.model.bean.found;

import com.cydalio.khmerdaily.model.bean.coceral.CoceralUserInfo;

/**
 * An activity with its author and the number signed up.
 */
public class FoundActiveDetailBean {
    public FoundActiveBean activity;
    public CoceralUserInfo userInfo;
    public int applyNum;
}
