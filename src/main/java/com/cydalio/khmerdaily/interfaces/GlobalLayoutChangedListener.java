/*
 * Contract for attaching, and later detaching, a layout listener.
 */
package com.cydalio.khmerdaily.interfaces;

public interface GlobalLayoutChangedListener {
    void addLayoutListener();
    void removeLayoutListener();
}
