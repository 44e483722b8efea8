package com.cydalio.khmerdaily.model.bean;

/**
 * Tasks.
 */
public class TaskBean {

    /**
     * A custom task; type 3 new-user, 2 daily, others advanced.
     */
    public static class GyrwBean {
        private int type;

        public int getType() {
            return type;
        }
    }
}
