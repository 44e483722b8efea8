/*
 * Process-wide singleton that relays removal positions to a single registered
 * OnItemRemoveListener; a new registration replaces the previous one, and removals made while none
 * is registered are dropped.
 */
package com.cydalio.khmerdaily.interfaces;

public class ItemRemoveManager {
    private static final ItemRemoveManager manager = new ItemRemoveManager();
    private OnItemRemoveListener onItemRemoveListener;

    private ItemRemoveManager() {
    }

    public static ItemRemoveManager getInstance() {
        return manager;
    }

    public void setOnItemCreateListener(OnItemRemoveListener onItemRemoveListener) {
        this.onItemRemoveListener = onItemRemoveListener;
    }

    public void onItemRemove(int position) {
        if (onItemRemoveListener != null) {
            onItemRemoveListener.onItemRemove(position);
        }
    }
}
