package com.cydalio.khmerdaily.interfaces;

import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;

/**
 * 播客声音切换监听器
 */
public interface VideoChangeListener {
    /**
     * 切换播客
     *
     * @param homeInfoBean 播客实体
     *
     */
    void changeVideo(HomeInfoBean homeInfoBean);
}
