/**
 * Stand-in for the quick-adapter library's BaseMultiItemQuickAdapter (not served): a
 * BaseQuickAdapter whose items say their row type (MultiItemEntity.getItemType) and whose row
 * layouts are given per type with addItemType. Written from the app's callers; only what they call.
 */
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    /** Row type to layout. */
    private SparseIntArray mLayouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /** Rows of this type are inflated from this layout. */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (mLayouts == null) {
            mLayouts = new SparseIntArray();
        }
        mLayouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // A null item throws here; the library's adapter gives any item that is not a
        // MultiItemEntity, null included, its default row type instead.
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutResId = mLayouts == null ? 0 : mLayouts.get(viewType, 0);
        if (layoutResId == 0) {
            throw new IllegalStateException("no layout given with addItemType for item type " + viewType);
        }
        return createBaseViewHolder(parent, layoutResId);
    }
}
