/*
 * Feedback list: a page of entries, each with an int id, a long creation time, the user's text and
 * the reply.
 */
package com.cydalio.khmerdaily.model.bean;

import java.util.List;

/**
 * My feedback list.
 */
public class FeedBackBean {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * One feedback entry.
     */
    public static class ResultsBean {
        private int id;
        private long createTime;
        private String content;
        /**
         * reply is kept apart from content, the user's own text; the class supplies no default
         * when there is no reply yet.
         */
        private String reply;

        public int getId() {
            return id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getReply() {
            return reply;
        }
    }
}
