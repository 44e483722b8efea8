/*
 * List entry whose item type is its own hash code, so the type follows each instance rather than
 * the class.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.found;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 对于满足所有type的都使用的这个
 */

public class FoundHelpNormalBean implements MultiItemEntity {


    /**
     * 唯一的
     */
    @Override
    public int getItemType() {
        return this.hashCode();
    }
}
