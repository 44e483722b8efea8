/**
 * Stand-in for the quick-adapter library's MultiItemEntity (not served): an item that tells
 * BaseMultiItemQuickAdapter which row layout it takes. Written from the app's callers.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The row type; BaseMultiItemQuickAdapter maps it to a layout given by addItemType. */
    int getItemType();
}
