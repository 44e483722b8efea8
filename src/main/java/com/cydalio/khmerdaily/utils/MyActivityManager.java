/*
 * Keeps one static list of the open activities, with no duplicates.
 */
package com.cydalio.khmerdaily.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开着的页面：BaseActivity adds itself when created and removes itself when destroyed.
 */
public class MyActivityManager {

    /**
     * Holds strong references, so an activity stays reachable until removeActivity is called for
     * it.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }
}
