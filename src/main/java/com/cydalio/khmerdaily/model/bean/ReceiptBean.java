/*
 * A page of receipts for a notice, each saying who answered, from which chamber, when, and with
 * what text.
 */
package com.cydalio.khmerdaily.model.bean;

import java.util.List;

/**
 * Receipts of a notice.
 */
public class ReceiptBean {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * One receipt.
     */
    public static class ResultsBean {
        private String memberName;
        private String memberIcon;
        private String coceralName;
        /**
         * A long; this class never turns it into a date.
         */
        private long createDate;
        private String content;

        public String getMemberName() {
            return memberName;
        }

        public String getMemberIcon() {
            return memberIcon;
        }

        public String getCoceralName() {
            return coceralName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getContent() {
            return content;
        }
    }
}
