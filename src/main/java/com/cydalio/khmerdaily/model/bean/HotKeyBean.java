/*
 * Holds one search term, read through getTerm.
 */
package com.cydalio.khmerdaily.model.bean;

/**
 * A hot search keyword.
 */
public class HotKeyBean {
    private String term;

    public String getTerm() {
        return term;
    }
}
