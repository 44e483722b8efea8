/*
 * Holds one withdrawal amount, its enabled flag and its remaining count.
 */
package com.cydalio.khmerdaily.ui.adapter.bean;

/**
 * 提现金额选项: the amount, whether it can be picked, and how many times it can still be
 * withdrawn.
 */
public class TxNum {
    private int num;
    private boolean enable;
    /**
     * Stays 0 until setLeft is called; TxNumAdapter treats 0 as not pickable even when enable is
     * true.
     */
    private int left;

    public TxNum(int num, boolean enable) {
        this.num = num;
        this.enable = enable;
    }

    public int getNum() {
        return num;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }
}
