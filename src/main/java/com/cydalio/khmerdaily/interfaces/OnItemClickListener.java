/*
 * Receives the clicked item of type T together with its position.
 */
package com.cydalio.khmerdaily.interfaces;

public interface OnItemClickListener<T> {

    void onItemClick(T item, int position);
}
