/**
 * Stand-in for the quick-adapter library's IExpandable (not served): an item whose sub items
 * BaseQuickAdapter.expand/collapse insert after it and take out again. Written from the app's
 * callers (QuestionAdapterNew expands and collapses its question rows).
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    /** The rows shown under this one while it is expanded. */
    List<T> getSubItems();
}
