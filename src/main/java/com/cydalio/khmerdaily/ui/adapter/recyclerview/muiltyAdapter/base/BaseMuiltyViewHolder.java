/*
 * Abstract binder: subclasses fill a quick-adapter view holder from data of type T, using the
 * given context.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.base;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class BaseMuiltyViewHolder<T> {

    public abstract void init(T data, BaseViewHolder holder, Context mContext);



}
