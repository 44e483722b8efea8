/*
 * A page of withdrawals, each with an amount string, a status code and a long creation time.
 */
package com.cydalio.khmerdaily.model.bean;

import java.util.List;

/**
 * My withdrawals.
 */
public class WithDrawListBean {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * One withdrawal.
     */
    public static class ResultsBean {
        /**
         * A string, so parse it before summing amounts.
         */
        public String money;
        /**
         * 1 进行中, 2 已完成
         */
        public int status;
        public long createTime;
    }
}
