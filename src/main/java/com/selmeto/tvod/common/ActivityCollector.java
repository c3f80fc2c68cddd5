package com.selmeto.tvod.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities that register themselves; destroyed ones are dropped.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.removeIf(Activity::isDestroyed);
        activities.add(activity);
    }
}
