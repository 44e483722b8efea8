/*
 * Callbacks telling a view holder that its drag selection started or ended.
 */
package com.cydalio.khmerdaily.ui.adapter;

public interface OnDragVHListener {

    void onItemSelected();

    void onItemFinish();
}
