/*
 * A process-wide map from a key to a list of HomeInfoBean. put replaces any list already under the
 * key, and get returns the stored list object itself, so both sides see later changes to it.
 * Nothing is ever removed, so stored lists live as long as the process.
 */
package com.cydalio.khmerdaily.utils;

import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the video lists a feed has loaded, by key, so the player screen can page through the same
 * list the user picked from.
 */
public class VideoStorge {

    private static VideoStorge sInstance;
    private final Map<String, List<HomeInfoBean>> mMap = new HashMap<>();

    private VideoStorge() {
    }

    public static VideoStorge getInstance() {
        // Created on first use; the second null check inside the lock stops two threads that both
        // passed the first from making two instances.
        if (sInstance == null) {
            synchronized (VideoStorge.class) {
                if (sInstance == null) {
                    sInstance = new VideoStorge();
                }
            }
        }
        return sInstance;
    }

    public void put(String key, List<HomeInfoBean> list) {
        mMap.put(key, list);
    }

    /**
     * The list stored under key, or null when none was stored.
     */
    public List<HomeInfoBean> get(String key) {
        return mMap.get(key);
    }
}
