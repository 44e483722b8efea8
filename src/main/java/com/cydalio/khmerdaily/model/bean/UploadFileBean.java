/*
 * Wraps one string, the uploaded file's address, read through getUrl.
 */
package com.cydalio.khmerdaily.model.bean;

/**
 * An uploaded file.
 */
public class UploadFileBean {

    /**
     * The address the server gives the uploaded picture.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
