/*
 * Holds one long time value for the chest's next opening; it is read-only.
 */
package com.cydalio.khmerdaily.model.bean;

/**
 * Next time the treasure chest can be opened.
 */
public class ChestBoxTime {
    private long time;

    public long getTime() {
        return time;
    }
}
