/*
 * The outer class only groups task types; GyrwBean holds one task as read from the server.
 */
package com.cydalio.khmerdaily.model.bean;

/**
 * Tasks.
 */
public class TaskBean {

    /**
     * A custom task; type 3 new-user, 2 high-commission, others daily; finished when the user has
     * done it (today, for a daily one).
     */
    public static class GyrwBean {
        private int type;
        private String title;
        private String content;
        /**
         * A string, so parse it before doing any arithmetic.
         */
        private String money;
        /**
         * A plain boolean with no date attached; for a daily task its meaning depends on when the
         * data was fetched.
         */
        private boolean finished;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getMoney() {
            return money;
        }

        public boolean isFinished() {
            return finished;
        }
    }
}
