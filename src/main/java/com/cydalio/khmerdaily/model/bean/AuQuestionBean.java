/*
 * Holds only a title, read through its getter.
 */
package com.cydalio.khmerdaily.model.bean;

/**
 * An item of the attestation help material list.
 */
public class AuQuestionBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
