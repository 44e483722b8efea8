/*
 * Extends the quick multi-item adapter so that row kinds can be plugged in as pairs of item type,
 * layout and binder. register records each pair once, and convert then looks up the pair by the
 * item's type and hands it the holder, the item and the context.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.List;

public class BaseMuiltyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Maps item type to layout id. get returns 0 for an unknown type, and register reads that 0 as
     * not yet registered.
     */
    public SparseIntArray keys = new SparseIntArray();

    private HashMap<Integer, MuiltyBean> mMuiltyData = new HashMap<>();


    public BaseMuiltyAdapter(List<MultiItemEntity> data) {
        super(data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // Every item's type must have been registered first, because this lookup is the only route
        // to a binder.
        mMuiltyData.get(item.getItemType())
                .init(helper, item, helper.itemView.getContext());
    }


    public void register(List<MuiltyBean> bean) {
        if (bean != null)
            for (MuiltyBean b : bean) {
                // A repeated type keeps its first pair: if two beans report type 7, only the first
                // is ever used for binding.
                if (keys.get(b.getItemType()) == 0) {
                    addItemType(b.getItemType(), b.getLayoutId());
                    keys.put(b.getItemType(), b.getLayoutId());
                    mMuiltyData.put(b.getItemType(), b);
                }
            }
    }

    public void register(MuiltyBean b) {

        if (keys.get(b.getItemType()) == 0) {
            addItemType(b.getItemType(), b.getLayoutId());
            keys.put(b.getItemType(), b.getLayoutId());
            mMuiltyData.put(b.getItemType(), b);
        }
    }

}
