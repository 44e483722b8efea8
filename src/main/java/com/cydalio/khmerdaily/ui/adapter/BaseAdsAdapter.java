/*
 * Generic base for multi-type list adapters over MultiItemEntity items; its convert binds nothing,
 * so a subclass must register its item types and override convert to fill any row.
 */
package com.cydalio.khmerdaily.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseAdsAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T,BaseViewHolder> {

    public BaseAdsAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

    }
}
