package com.cydalio.khmerdaily.interfaces;

/**
 *  开启幸运盲盒回调接口
 */

public interface OpenBoxListener {
    /**
     *  开启盲盒结果
     *
     */
    void onOpenBoxResult();
}
