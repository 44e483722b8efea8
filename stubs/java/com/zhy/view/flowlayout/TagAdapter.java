/**
 * Stand-in for the flow layout library's TagAdapter (not served): the tags a TagFlowLayout shows
 * and the view of each. Written for the app's TagFlowLayout callers.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** The view of one tag. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** The tag list changed: the layout shows it again. */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.showTags();
        }
    }

    void setLayout(TagFlowLayout layout) {
        mLayout = layout;
    }
}
