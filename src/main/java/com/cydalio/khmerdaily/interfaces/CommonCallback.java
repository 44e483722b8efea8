/*
 * Callback base for results of type T; subclasses can override the hooks to request a loading
 * dialog, which is off by default.
 */
package com.cydalio.khmerdaily.interfaces;

import android.app.Dialog;

public abstract class CommonCallback<T> {
    public abstract void callback(T result);
    // 是否显示等待弹框
    public boolean showLoadingDialog(){
        return false;
    }
    // 创建等待弹出框
    public Dialog createLoadingDialog(){
        return null;
    }
}
