/*
 * Plain holder for one wallet entry, every field a public string.
 */
package com.cydalio.khmerdaily.ui.adapter.bean;

public class WalletDetailBean {

    public String id, name, status, des, price, userid, type, addtime, account;

}
