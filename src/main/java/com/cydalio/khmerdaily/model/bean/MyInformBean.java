/*
 * A page of notices whose entries implement MultiItemEntity, so a multi-type list adapter picks
 * each row's layout from itemType.
 */
package com.cydalio.khmerdaily.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * My notices.
 */
public class MyInformBean {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * One notice (itemType 0: text only); urgency "1" normal, "2" urgent, "3" very urgent; read "1" = read.
     */
    public static class ResultsBean implements MultiItemEntity {
        private int id;
        /**
         * Comes from the data rather than being fixed in code, unlike NewsCommentBean, which
         * always returns 3.
         */
        private int itemType;
        private String title;
        private long createDate;
        /**
         * state, read and urgency are all strings; compare them with equals, as in
         * "1".equals(getRead()), so a missing null value reads as false instead of throwing.
         */
        private String state;
        private String read;
        private String urgency;

        public int getId() {
            return id;
        }

        public int getItemType() {
            return itemType;
        }

        public String getTitle() {
            return title;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getState() {
            return state;
        }

        public String getRead() {
            return read;
        }

        public String getUrgency() {
            return urgency;
        }
    }
}
