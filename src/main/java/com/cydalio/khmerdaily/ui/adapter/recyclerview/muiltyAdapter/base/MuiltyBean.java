/*
 * Pairs a row holder with its layout for the multi-item adapter.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.base;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row kind of BaseMuiltyAdapter: the holder that binds it and the layout it inflates. Its item
 * type is the holder class's hash code, the same key the row beans return from getItemType.
 */
public class MuiltyBean {

    private BaseMuiltyViewHolder mHolder;
    private int mLayoutId;

    public MuiltyBean(BaseMuiltyViewHolder holder, int layoutId) {
        this.mHolder = holder;
        this.mLayoutId = layoutId;
    }

    public int getItemType() {
        // The key comes from the holder's class, so two holders of the same class give the same
        // item type. Class hash codes can differ between runs, so the value is only good within
        // one run.
        return mHolder.getClass().hashCode();
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    @SuppressWarnings("unchecked")
    public void init(BaseViewHolder helper, MultiItemEntity item, Context context) {
        // The arguments are passed on in the holder's order: item first, then helper.
        mHolder.init(item, helper, context);
    }
}
