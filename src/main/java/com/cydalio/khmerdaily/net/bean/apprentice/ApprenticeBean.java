/*
 * Holds only the display name of one invited user, as a public field.
 */
package com.cydalio.khmerdaily.net.bean.apprentice;

/**
 * A user I invited.
 */
public class ApprenticeBean {
    public String memberName;
}
