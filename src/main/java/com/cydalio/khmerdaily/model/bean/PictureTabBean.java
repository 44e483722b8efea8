/*
 * Holds only a tab's name, read through getName.
 */
package com.cydalio.khmerdaily.model.bean;

/**
 * A picture channel tab.
 */
public class PictureTabBean {
    private String name;

    public String getName() {
        return name;
    }
}
