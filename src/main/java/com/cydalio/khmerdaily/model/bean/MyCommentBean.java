/*
 * Wraps one list; each entry is a MyLikeBean, whose itemType picks its row layout.
 */
package com.cydalio.khmerdaily.model.bean;

import java.util.List;

/**
 * My comments / my likes.
 */
public class MyCommentBean {
    private List<MyLikeBean> contentList;

    public List<MyLikeBean> getContentList() {
        return contentList;
    }
}
