/*
 * Bundles a help post, its author's profile and the viewer's like flag into one reply object with
 * public fields.
 */
package com.cydalio.khmerdaily.model.bean.found;

import com.cydalio.khmerdaily.model.bean.coceral.CoceralUserInfo;

/**
 * A mutual help post with its author; like is 1 when the user has liked it.
 */
public class MulHelpDetailBean {
    public FoundHelpBean mutualHelp;
    public CoceralUserInfo userInfo;
    public int like;
}
