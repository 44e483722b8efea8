/*
 * Abstract list entry that is both a multi-item entity and Serializable; subclasses supply
 * getItemType.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public abstract class BaseMuiltyAdapterBean implements MultiItemEntity, Serializable {

}
