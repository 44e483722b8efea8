package com.cydalio.khmerdaily.model.bean;

/**
 * An uploaded file.
 */
public class UploadFileBean {
}
