/*
 * Receives the position of an item being removed.
 */
package com.cydalio.khmerdaily.interfaces;

public interface OnItemRemoveListener {
    void onItemRemove(int position);
}
