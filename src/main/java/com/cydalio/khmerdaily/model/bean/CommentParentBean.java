/*
 * One page of comments; each result is a NewsCommentBean and reports item type 3.
 */
package com.cydalio.khmerdaily.model.bean;

import java.util.List;

/**
 * A page of comments.
 */
public class CommentParentBean {
    private List<NewsCommentBean> results;

    public List<NewsCommentBean> getResults() {
        return results;
    }
}
