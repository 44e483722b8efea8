/*
 * Holds one income record for a multi-type list. getItemType returns the type code so the adapter
 * can pick a row layout. The other fields are public texts, and the amounts are kept as strings.
 */
package com.cydalio.khmerdaily.net.bean.income;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An income record; itemType 5 a news reading, 10 a task, 2 other money.
 */
public class IncomeBean implements MultiItemEntity {
    private int itemType;
    public String contentTitle;
    public String contentPic;
    public long createTime;
    public String typeName;
    public String moneyTypeName;
    public String money;
    public String umoney;

    public int getItemType() {
        return itemType;
    }
}
