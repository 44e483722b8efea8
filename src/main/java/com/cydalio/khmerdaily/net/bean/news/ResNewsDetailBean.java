/*
 * Holds the detail reply for one feed entry. Only the author profile is private, behind a getter;
 * the rest are public fields. like is an int while collect is a String, so each needs its own
 * comparison.
 */
package com.cydalio.khmerdaily.net.bean.news;

import com.cydalio.khmerdaily.model.bean.coceral.CoceralUserInfo;

/**
 * Detail of a news / video: the content, its author, share URLs and the like / collect state.
 */
public class ResNewsDetailBean {
    public String cid;
    public HomeInfoBean content;
    private CoceralUserInfo memberInfo;
    public String pyUrl;
    public String pyqUrl;
    public int like;
    public String collect;

    public CoceralUserInfo getMemberInfo() {
        return memberInfo;
    }
}
