package com.cydalio.khmerdaily.model.bean;

/**
 * Tasks.
 */
public class TaskBean {

    /**
     * A custom task.
     */
    public static class GyrwBean {
    }
}
