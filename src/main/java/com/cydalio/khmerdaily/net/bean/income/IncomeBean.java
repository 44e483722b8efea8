package com.cydalio.khmerdaily.net.bean.income;

/**
 * An income record.
 */
public class IncomeBean {
    public String contentTitle;
    public String contentPic;
    public long createTime;
    public String typeName;
    public String moneyTypeName;
    public String money;
    public String umoney;
}
