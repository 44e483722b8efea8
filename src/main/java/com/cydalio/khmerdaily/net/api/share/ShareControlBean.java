/*
 * Plain holder of three public, mutable string fields with no behavior.
 */
package com.cydalio.khmerdaily.net.api.share;

public class ShareControlBean {
    public String paramDesc;
    public String paramKey;
    public String paramValue;

}
